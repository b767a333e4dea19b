package com.telrilio.base.utils;

import android.util.Log;

import com.telrilio.base.Constants;

/**
 * Debug log. d and dd write only while Constants.LOG_ENABEL is on; e always writes. A tag given as
 * an object is shown by its class name.
 */
public class LogUtil {

    private static final String TAG = "ishow";
    /** Longest piece logcat keeps of one line. */
    private static final int MAX_LENGTH = 4000;

    public static void d(String msg) {
        if (Constants.LOG_ENABEL) {
            Log.d(TAG, msg);
        }
    }

    public static void d(Object tag, String msg) {
        if (Constants.LOG_ENABEL) {
            Log.d(tagOf(tag), msg);
        }
    }

    /**
     * For long texts such as HTTP bodies: written in pieces so logcat drops nothing.
     */
    public static void dd(String tag, String msg) {
        if (Constants.LOG_ENABEL) {
            for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
                Log.d(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
            }
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag == null ? TAG : tag.getClass().getSimpleName();
    }
}
