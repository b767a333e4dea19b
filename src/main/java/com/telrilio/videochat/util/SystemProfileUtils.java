/*
 * Keeps a first-launch flag in the SystemProfile preferences: it reads true until
 * markFirstLaunchDone writes false, and clearProfile removes every key so the next check reads
 * true again.
 */
package com.telrilio.videochat.util;

import android.content.Context;

import com.dorlaria.utils.EasyPreference;

public class SystemProfileUtils {
    public static final String PREF_NAME = "SystemProfile";
    public static final String KEY_FIRST = "isFirst";

    public static boolean isFirstLaunch(Context context) {
        return EasyPreference.with(context, PREF_NAME).getBoolean(KEY_FIRST, true);
    }

    public static void markFirstLaunchDone(Context context) {
        EasyPreference.with(context, PREF_NAME).putBoolean(KEY_FIRST, false).commit();
    }

    public static void clearProfile(Context context) {
        EasyPreference.with(context, PREF_NAME).clear().commit();
    }
}
