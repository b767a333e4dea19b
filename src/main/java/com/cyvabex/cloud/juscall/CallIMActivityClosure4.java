package com.cyvabex.cloud.juscall;

import com.cyvabex.cloud.util.IMHelper;

class CallIMActivityClosure4 implements IMHelper.IMCallBack {
    CallIMActivityClosure4(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    public void gotoPage(int page) {
        activity.gotoPPTPage(page);
    }
}
