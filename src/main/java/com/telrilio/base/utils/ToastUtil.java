/*
 * Shows a short toast from either a text or a string resource id, and does nothing when the
 * context is null.
 */
package com.telrilio.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Context context, String msg) {
		if (context != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
		return;
	}

	public static void show(Context context, int msgId) {
		if (context != null) {
			Toast.makeText(context, context.getString(msgId), Toast.LENGTH_SHORT).show();
		}
		return;
	}
}
