/*
 * A list of Taocan plans with a separate integer total.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class TaocanList {
    public ArrayList<Taocan> lists;
    public int total;
}
