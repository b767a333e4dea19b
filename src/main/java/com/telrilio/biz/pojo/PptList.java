/*
 * Pairs a total count with an ArrayList of Page entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class PptList {

    public int total;
    public ArrayList<Page> lists;

}
