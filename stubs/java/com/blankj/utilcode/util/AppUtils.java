/*
 * Stand-in for the blankj utilcode library (not served by any registry): whether this app is a
 * debuggable build.
 */
package com.blankj.utilcode.util;

import android.content.pm.ApplicationInfo;

public class AppUtils {

    public static boolean isAppDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
