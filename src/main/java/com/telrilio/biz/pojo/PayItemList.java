/*
 * Pairs an ArrayList of PayItem entries with a total count.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class PayItemList {
    public ArrayList<PayItem> lists;
    public int total;

}
