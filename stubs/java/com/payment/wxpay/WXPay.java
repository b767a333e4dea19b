/*
 * Stand-in for the in-house com.payment module (not served by any registry): no payment can be
 * made, so every pay() posts a WXPayEvent with the "cancelled by the user" code (-2) on the
 * EventBus the callers subscribe to, from the main thread.
 */
package com.payment.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telrilio.biz.pojo.WXPayParam;

import de.greenrobot.event.EventBus;

public class WXPay {

    private static final int ERR_USER_CANCEL = -2;

    public WXPay(Context context) {
    }

    /** The stand-in always takes the order, and always answers cancelled. */
    public boolean isPaySupported() {
        return true;
    }

    public boolean isSupported() {
        return isPaySupported();
    }

    public void pay(WXPayParam param) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new WXPayEvent(ERR_USER_CANCEL));
            }
        });
    }
}
