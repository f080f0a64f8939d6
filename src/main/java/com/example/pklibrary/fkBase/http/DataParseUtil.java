/*
 * Static helpers that turn a JSON string into one typed object, an ArrayList of a class, or a
 * fixed-size List from an array class. HttpClient uses parseObject for JSON_OBJECT responses.
 */
package com.example.pklibrary.fkBase.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataParseUtil {
    private DataParseUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Delegates to GsonUtils, so malformed JSON yields null instead of an exception; the cast to T
     * is unchecked and relies on the Type the caller passes.
     */
    public static <T> T parseObject(String jsonData, Type T) {
        return (T) GsonUtils.getResultObject(jsonData, T);
    }

    /**
     * Parses in two passes: the array is read first into generic JsonObjects, then each element is
     * converted to T; "[]" gives an empty list, and an element that is not an object makes Gson
     * throw.
     */
    public static <T> ArrayList<T> parseToArrayList(String jsonData, Class<T> T) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(jsonData, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, T));
        }
        return arrayList;
    }

    /**
     * Expects an array class such as Foo[].class; Arrays.asList wraps that array, so the returned
     * list has a fixed size and cannot grow or shrink.
     */
    public static <T> List<T> parseToList(String jsonData, Class<T[]> T) {
        T[] read = new Gson().fromJson(jsonData, T);
        return Arrays.asList(read);
    }
}
