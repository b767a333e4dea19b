/*
 * Receives page numbers from IMHelper and has the activity show that courseware page through
 * gotoPPTPage.
 */
package com.cyvabex.cloud.juscall;

import com.cyvabex.cloud.util.IMHelper;

class CallIMActivityPageCallback implements IMHelper.IMCallBack {
    CallIMActivityPageCallback(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    public void gotoPage(int page) {
        activity.gotoPPTPage(page);
    }
}
