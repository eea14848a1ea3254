/*
 * Reads and writes strings in the app's private preference file "config". Each getInstance builds
 * a new wrapper, but all wrappers share that file. apply updates memory at once and writes to disk
 * in the background.
 */
package com.example.administrator.yiluxue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录用户信息 (uid, guid, loginStr, headpic)
 */
public class PreferenceUtils {

    private SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        return new PreferenceUtils(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
