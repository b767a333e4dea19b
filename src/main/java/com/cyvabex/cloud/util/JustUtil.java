/*
 * Returns text after the last underscore: "t_42" gives "42", empty input gives empty.
 */
package com.cyvabex.cloud.util;

import android.text.TextUtils;

public class JustUtil {
    public static String getUid(String userUri){
        if(TextUtils.isEmpty(userUri)){
            return "";
        }
        return userUri.substring(userUri.lastIndexOf("_")+1);
    }
}
