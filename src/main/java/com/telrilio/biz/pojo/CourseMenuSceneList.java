/*
 * Holds a total count and a list of CourseMenuScene entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class CourseMenuSceneList {
    public int total;
    public ArrayList<CourseMenuScene> lists;
}
