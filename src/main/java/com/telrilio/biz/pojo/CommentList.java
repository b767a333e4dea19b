/*
 * Holds a total count and a list of CommentObject entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class CommentList {
    public int total;
    public ArrayList<CommentObject> lists;
}
