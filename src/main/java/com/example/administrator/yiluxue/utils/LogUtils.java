/*
 * Writes messages to Logcat under the single tag "yiluxue"; debug and d do the same thing.
 */
package com.example.administrator.yiluxue.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "yiluxue";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
