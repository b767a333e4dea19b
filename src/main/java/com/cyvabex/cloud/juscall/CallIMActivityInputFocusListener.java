/*
 * Hides the activity's more-types panel when the watched view gains focus, so the panel and
 * focused typing are not shown together.
 */
package com.cyvabex.cloud.juscall;

import android.view.View;

class CallIMActivityInputFocusListener implements View.OnFocusChangeListener {
    CallIMActivityInputFocusListener(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus && activity.mMoreTypeLayout.getVisibility() == View.VISIBLE) {
            activity.mMoreTypeLayout.setVisibility(View.GONE);
        }

    }
}
