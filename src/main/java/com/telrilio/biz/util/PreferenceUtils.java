/*
 * Reads and writes strings and ints in the private preference file named "config"; each write is
 * committed at once.
 */
package com.telrilio.biz.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static final String PREFERENCE_FILE = "config";
    public static final String DEFAULT_PREFERENCE_FILE = PREFERENCE_FILE;

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREFERENCE_FILE, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(DEFAULT_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(DEFAULT_PREFERENCE_FILE, Context.MODE_PRIVATE);
        // A missing key reads as 1, not 0, so an absent key looks the same as a stored 1.
        return sp.getInt(key, 1);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(DEFAULT_PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

}
