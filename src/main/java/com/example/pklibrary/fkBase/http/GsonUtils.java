/*
 * Lazily creates a shared Gson and uses it to convert objects to JSON and JSON to objects, logging
 * every serialized string.
 */
package com.example.pklibrary.fkBase.http;

import com.example.pklibrary.fkBase.util.TLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * Created on first use by either method and reused afterwards.
     */
    private static Gson gson;

    public static <T> String getJson(T data) {
        if (gson == null) {
            gson = new Gson();
        }

        String json = gson.toJson(data);

        TLog.e("json==", json);

        return json;
    }

    /**
     * Returns null instead of throwing when the text is not valid JSON for the given type, so
     * callers must be ready to receive null.
     */
    public static <T> T getResultObject(String resultData, Type T) {
        if (gson == null) {
            gson = new Gson();
        }

        T object = null;

        try {
            object = gson.fromJson(resultData, T);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return object;
    }
}
