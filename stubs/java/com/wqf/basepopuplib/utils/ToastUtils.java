/*
 * Stand-in for the in-house com.wqf.basepopuplib library (not served by any registry): a short
 * Toast.
 */
package com.wqf.basepopuplib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
