package com.example.pklibrary.fkBase.util;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand (HttpClient). PkApplication calls
 * init in onCreate.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    /**
     * Keeps the application context of the given context, never an Activity.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * @throws IllegalStateException before init was called
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }
}
