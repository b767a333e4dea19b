/*
 * Creates MaterialDialog progress dialogs and shows toasts. A single loading dialog is kept in the
 * static progressDialog field: each showDialogLoading call first dismisses and replaces the
 * previous one, and dismissDialogLoading closes it and clears the field.
 */
package com.telrilio.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.R;

public class UIHelper {

    public static Dialog progressDialog;

    private UIHelper() {

    }


    /**
     * Only builds the dialog: an indeterminate, non-cancelable spinner with no title. The caller
     * must call show() on it.
     */
    public static final Dialog showProgressBar(Context mContext, String content) {

        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .title((CharSequence) null)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .build();
        return mMaterialDialog;

    }

    /**
     * Builds a determinate progress bar running from 0 to maxValue and shows it immediately.
     */
    public static final MaterialDialog showProgressBar(Context mContext, String message, int maxValue) {

        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .content(message)
                .progress(false, maxValue, true)
                .show();
        return mMaterialDialog;
    }



    public static void showDialogLoading(Context context) {
        // Dismissing first ensures that an older dialog is not left on screen once the field is
        // overwritten.
        dismissDialogLoading();
        progressDialog = showProgressBar(context, context.getString(R.string.str_loading));
        progressDialog.show();
    }

    public static void showDialogLoading(Context context, String content) {
        dismissDialogLoading();
        progressDialog = showProgressBar(context, content);
        progressDialog.show();
    }

    public static void dismissDialogLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next call always
        // starts fresh.
        progressDialog = null;
    }

    //Toast 内容为空的时候不显示
    public static final void showToastLong(Context mContext, String msg) {
        // Null and empty messages are skipped, and mContext is not checked for null.
        if (msg != null && !"".equals(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        }
        return;
    }

    //Toast 内容为空的时候不显示
    public static final void showToastShort(Context mContext, String msg) {
        if (msg != null && !"".equals(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        return;
    }
}
