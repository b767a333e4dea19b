/*
 * Pairs an ArrayList of ReviewObject entries with a total count.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class ReviewList {

    public ArrayList<ReviewObject> lists;
    public int total;



}
