/*
 * Stand-in for the in-house com.payment module (not served by any registry): an Alipay outcome on
 * the EventBus; code 0 is the paid outcome.
 */
package com.payment.alipay;

public class AlipayEvent {

    public int code;

    public AlipayEvent(int code) {
        this.code = code;
    }
}
