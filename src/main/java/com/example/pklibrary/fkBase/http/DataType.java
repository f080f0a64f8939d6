/*
 * Integer codes for the response body type chosen with HttpClient.Builder.bodyType; HttpClient's
 * parser acts only on STRING and JSON_OBJECT.
 */
package com.example.pklibrary.fkBase.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataType {
    public static final int STRING = 1;
    public static final int XML = 2;
    public static final int JSON_OBJECT = 3;
    public static final int JSON_ARRAY = 4;


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
