package com.telrilio.biz.pojo;

import java.util.ArrayList;

/**
 * A page of courses plus the total count.
 */
public class CourseList {

    public int total;
    public ArrayList<Course> lists;
}
