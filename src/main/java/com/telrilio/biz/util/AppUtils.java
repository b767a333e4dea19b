/*
 * Builds the map of device and app parameters sent with requests, reading the channel from the
 * application's manifest meta-data. readMetaData returns the entry's string form or null;
 * getMetaDataOrDefault turns null into the given default and any exception into an empty string.
 */
package com.telrilio.biz.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.biz.BizContext;

import java.util.HashMap;

public class AppUtils {

    private static String getMetaDataOrDefault(Context context, String key, String defaultValue) {
        // Stays empty if readMetaData throws, because the assignment never runs; a lookup failure
        // therefore gives "", not the default.
        String value = "";
        try {
            value = readMetaData(context, key);
            if (value == null) {
                value = defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns null when the key is absent, so the null branch above gives the default for a
     * missing key.
     */
    private static String readMetaData(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();
        Object objectValue = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                objectValue = applicationInfo.metaData.get(key);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // Wrapped in an unchecked exception so callers need not declare it;
            // getMetaDataOrDefault catches it.
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (objectValue == null) {
            return null;
        }
        // A non-string entry, such as a number, comes back in its toString form.
        return objectValue.toString();
    }

    public static HashMap<String, String> buildCommonParams(Context context, String appName) {
        // The cast requires the application object to be a BizContext, or it throws
        // ClassCastException.
        final BizContext appContext = (BizContext) context.getApplicationContext();
        HashMap<String, String> params = new HashMap<>();
        params.put("source_device", "Android");
        params.put("uuid", appContext.getMyUUID());
        params.put("device_type", DeviceUtils.getModel());
        params.put("system_version", DeviceUtils.getOsVersion());
        params.put("resolution", DeviceUtils.getResolution(context));
        // Appending an empty string turns whatever getVersionName returns into a String.
        params.put("soft_version", DeviceUtils.getVersionName(context) + "");
        params.put("app_type", appName);
        // Falls back to "ishow" when the entry is missing from the meta data.
        params.put("channel", getMetaDataOrDefault(context, "UMENG_CHANNEL", "ishow"));

        return params;
    }

}
