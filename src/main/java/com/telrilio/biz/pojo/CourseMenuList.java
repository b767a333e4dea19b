/*
 * Holds a total count and a list of CourseMenu entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class CourseMenuList {
    public int total;
    public ArrayList<CourseMenu> lists;
}
