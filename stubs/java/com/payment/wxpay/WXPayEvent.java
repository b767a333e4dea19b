/*
 * Stand-in for the in-house com.payment module (not served by any registry): a WeChat Pay outcome
 * on the EventBus. code and errCode carry the same WeChat error code: 0 paid, -2 cancelled.
 */
package com.payment.wxpay;

public class WXPayEvent {

    public int code;
    public int errCode;

    public WXPayEvent(int errCode) {
        this.code = errCode;
        this.errCode = errCode;
    }
}
