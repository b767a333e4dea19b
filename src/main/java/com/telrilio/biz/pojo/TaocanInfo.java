/*
 * Public-field record for a plan held by a user, with long time values and the nested Taocan
 * itself.
 */
package com.telrilio.biz.pojo;

public class TaocanInfo {
    public int taocan_id;
    public float amount;
    public long end_time;
    public long start_time;
    public String name;
    public int uid;
    public long create_time;
    public String title;
    public float price;
    public int type;
    public int cycle;
    public int day_time;
    public Taocan taocan;
}
