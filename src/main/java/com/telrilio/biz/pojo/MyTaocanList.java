/*
 * A list of TaocanInfo records with a separate integer total.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class MyTaocanList {
    public ArrayList<TaocanInfo> lists;
    public int total;
}
