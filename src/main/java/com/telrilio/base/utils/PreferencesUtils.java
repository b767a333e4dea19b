/*
 * Settings access with two paths: string reads without a default and string writes go through
 * PreferenceUtils, while defaulted reads, booleans, longs and removals open the shared file
 * directly through prefs.
 */
package com.telrilio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrilio.biz.util.PreferenceUtils;

/**
 * The app's settings, kept in the same "config" preferences file as PreferenceUtils. Writes are
 * committed at once.
 */
public class PreferencesUtils {

    /**
     * Every direct access opens the file named by PreferenceUtils.PREFERENCE_FILE, so keys written
     * by either class are seen by both.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferenceUtils.PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return PreferenceUtils.getString(context, key);
    }

    /**
     * Reads the file directly, so defValue comes back whenever the key is absent.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit returns only after the write finishes, so a read straight after sees the new
        // value; it blocks the calling thread meanwhile.
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    /**
     * Removes the key.
     */
    public static void clear(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
