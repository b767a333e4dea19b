/*
 * Stand-in for the in-house com.tools library (not served by any registry): reads an Android
 * system property (as set with "setprop"), falling back to the given default.
 */
package com.tools.util;

public class SystemUtil {

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
