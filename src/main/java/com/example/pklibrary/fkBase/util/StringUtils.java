package com.example.pklibrary.fkBase.util;

/**
 * String helpers of the fkBase layer.
 */
public class StringUtils {

    /**
     * Joins the parts in order; a null part adds "null", as string concatenation does.
     */
    public static String buffer(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
