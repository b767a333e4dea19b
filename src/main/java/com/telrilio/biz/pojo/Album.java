package com.telrilio.biz.pojo;

import java.util.ArrayList;

/**
 * A page of a user's photos from /photo/lists, with the total count.
 */
public class Album {

    public int total;
    public ArrayList<Image> lists;
}
