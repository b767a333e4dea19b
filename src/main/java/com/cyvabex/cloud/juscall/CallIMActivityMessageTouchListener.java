/*
 * Passes touches to the activity's gesture detector only while pptState is set; otherwise it
 * returns false, so the view handles them normally.
 */
package com.cyvabex.cloud.juscall;

import android.view.MotionEvent;
import android.view.View;

class CallIMActivityMessageTouchListener implements View.OnTouchListener {
    CallIMActivityMessageTouchListener(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.pptState && activity.mGesture.onTouchEvent(event);
    }
}
