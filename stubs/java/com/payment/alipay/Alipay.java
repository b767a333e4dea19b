/*
 * Stand-in for the in-house com.payment module (not served by any registry): no payment can be
 * made, so every pay() answers "cancelled" to the listener, on the main thread. The callers count
 * only status 1 as paid; the cancelled status is 0. Without a listener set, a context that is
 * itself a listener gets the answer.
 */
package com.payment.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {

    private static final int STATUS_CANCELLED = 0;

    private OnAlipayListener listener;

    public interface OnAlipayListener {
        default void onPayResult(int status) {
        }

        default void onAlipayResult(int status) {
        }
    }

    public Alipay(Context context) {
        if (context instanceof OnAlipayListener) {
            listener = (OnAlipayListener) context;
        }
    }

    public void setOnAlipayListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    public void pay(String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayResult(STATUS_CANCELLED);
                    listener.onAlipayResult(STATUS_CANCELLED);
                }
            }
        });
    }
}
