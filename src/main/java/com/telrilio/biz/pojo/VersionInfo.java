/*
 * Describes one app version record and derives the download file name from its url.
 */
package com.telrilio.biz.pojo;

import android.net.Uri;

public class VersionInfo {
    public static final int FORCE_UPDATE = 1;
    public static final int UNFORCE_UPDATE = 0;

    public static final int APP_TYPE_TEACHER = 1;
    public static final int APP_TYPE_STUDENT = 2;

    public static final int DEVICE_TYPE_ANDROID = 1;
    public static final int DEVICE_TYPE_IOS = 2;
    /**
     * id : 1
     * app_type : 1
     * code : 21
     * name : 1.2
     * url : ishow.....apk
     * device_type : 1
     * is_force : 1
     * content : ixwork ......
     */

    public int id;
    public int app_type;
    public int code;
    public String name;
    public String url;
    public int device_type;
    public int is_force;
    public String content;

    /**
     * Returns the last path segment of url. For example, a url whose path ends in
     * /release/app-2.apk gives app-2.apk, and a url with no path segments gives null.
     */
    public String getFileName() {
        return Uri.parse(url).getLastPathSegment();
    }
}
