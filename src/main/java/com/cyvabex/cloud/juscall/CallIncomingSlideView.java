/*
 * The incoming-call panel of the call screen; CallActivity.callHandleViewDecline receives it when
 * the call is declined. The engine offers this app no incoming call, so no layout places it yet.
 */
package com.cyvabex.cloud.juscall;

import android.content.Context;
import android.widget.FrameLayout;

public class CallIncomingSlideView extends FrameLayout {

    public CallIncomingSlideView(Context context) {
        super(context);
    }
}
