/*
 * Stand-in for the blankj utilcode library (not served by any registry): a debug log line.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {

    public static void d(String message) {
        Log.d("LogUtils", message);
    }
}
