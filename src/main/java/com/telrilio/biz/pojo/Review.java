/*
 * Groups an Order, a Course, a User and a ReviewInfo as public fields.
 */
package com.telrilio.biz.pojo;

public class Review {

    public Order order;
    public Course course;
    public User user;
    public ReviewInfo reviewInfo;
}
