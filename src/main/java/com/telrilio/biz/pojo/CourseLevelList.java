/*
 * Holds a total count and a list of CourseLevel entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class CourseLevelList {

    public int total;
    public ArrayList<CourseLevel> lists;
}
