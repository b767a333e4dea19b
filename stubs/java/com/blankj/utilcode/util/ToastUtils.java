/*
 * Stand-in for the blankj utilcode library (not served by any registry): a short Toast on the
 * application context.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
