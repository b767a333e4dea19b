/*
 * Sets the device's JPush tags for the logged-in user: the role (student or teacher) and the user
 * id, so pushes can target either.
 */
package com.telrilio.jpush.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.telrilio.base.AppContext;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {

    private static final int SEQUENCE_SET_TAGS = 1;

    public static void setTags(Context context) {
        Set<String> tags = new HashSet<>();
        tags.add(((AppContext) context.getApplicationContext()).isStudent() ? "student" : "teacher");
        User user = UserManager.getInstance().getUser();
        if (user != null && user.userInfo != null) {
            tags.add("uid_" + user.userInfo.uid);
        }
        JPushInterface.setTags(context, SEQUENCE_SET_TAGS, tags);
    }
}
