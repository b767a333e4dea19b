/*
 * The chat module's toast calls, shown through com.telrilio.base.utils.ToastUtil (short toasts; a
 * null context shows nothing). showToast is the older name of show.
 */
package com.telrilio.imchat.util;

import android.content.Context;

public class ToastUtil {

    public static void show(Context context, String msg) {
        com.telrilio.base.utils.ToastUtil.show(context, msg);
    }

    public static void show(Context context, int msgId) {
        com.telrilio.base.utils.ToastUtil.show(context, msgId);
    }

    public static void showToast(Context context, String msg) {
        com.telrilio.base.utils.ToastUtil.show(context, msg);
    }

    public static void showToast(Context context, int msgId) {
        com.telrilio.base.utils.ToastUtil.show(context, msgId);
    }
}
