/*
 * Groups an Order, a Course, a User and a ReviewInfo; its fields match those of Review.
 */
package com.telrilio.biz.pojo;

public class ReviewObject {

    public Order order;
    public Course course;
    public User user;
    public ReviewInfo reviewInfo;
}
