/*
 * Holds a total count and a list of Fans entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class FansList {

    public int total;
    public ArrayList<Fans> lists;
}
