/*
 * Pairs a User object with a CommentInfo object.
 */
package com.telrilio.biz.pojo;

public class CommentObject {
    public User user;
    public CommentInfo commentInfo;
}
