/*
 * Plain public-field record for a plan; price is a float, while original_price is an int and
 * amount is a String.
 */
package com.telrilio.biz.pojo;

public class Taocan {
    public int id;
    public String name;
    public float price;
    public int original_price;
    public String title;
    public String type;
    public int cycle;
    public int day_time;
    public int status;
    public int reward;
    public String url;
    public String image_url;
    public String amount;
}
