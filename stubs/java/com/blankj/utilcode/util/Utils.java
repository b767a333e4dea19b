/*
 * Stand-in for the blankj utilcode library (not served by any registry): the callers pass no
 * Context, so the running Application is looked up here.
 */
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
