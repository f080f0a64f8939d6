package com.example.pklibrary.fkBase.util;

import android.util.Log;

/**
 * Log switch of the fkBase layer. While isLogEnable is false nothing is logged, HttpClient logs no
 * bodies and error pages show the friendly text instead of the raw message.
 */
public class TLog {

    public static boolean isLogEnable = false;

    public static void e(String tag, String msg) {
        if (isLogEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
