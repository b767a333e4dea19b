/*
 * Describes a rating level with its title, a learned state, its units and three learned-state
 * constants.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class CourseLevel {
    public static final int LEARNED_NOSTUDY = 1;
    public static final int LEARNED_STUDIED = 2;
    public static final int LEARNED_STUDYING = 3;
    public int ratingId;
    public String ratingTitle;
    public int learned;
    public ArrayList<CourseUnit> unit;
}
