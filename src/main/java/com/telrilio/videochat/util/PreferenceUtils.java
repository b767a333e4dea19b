/*
 * Reads and writes boolean flags in the private "config" preferences. The setter stores under the
 * int key as text, e.g. 3 becomes "3", and the getter returns false when a key is missing.
 */
package com.telrilio.videochat.Util;

import android.content.Context;

public class PreferenceUtils {
    public static final String PREFS_NAME = "config";

    public static boolean getBooleanPreference(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setBooleanPreference(Context context, int key, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key + "", value)
                .commit();
    }


}
