/*
 * Pairs a TaocanInfo record with a Taocan and two integer time counters.
 */
package com.telrilio.biz.pojo;

public class MyTaocan {
    public TaocanInfo myTaocanInfo;
    public Taocan taocanInfo;
    public int day_time;
    public int surplus_time;//剩余时间
}
