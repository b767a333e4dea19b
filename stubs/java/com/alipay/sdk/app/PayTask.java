/*
 * Stand-in for the Alipay SDK (not served by any registry): no payment can be made, so every
 * order answers "6001" (cancelled by the user) in the SDK's result format.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
