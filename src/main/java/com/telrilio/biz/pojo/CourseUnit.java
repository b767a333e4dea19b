/*
 * Holds a unit id, a unit title and a learned state value.
 */
package com.telrilio.biz.pojo;

public class CourseUnit {
    public int learned;
    public int unitId;
    public String unitTitle;
}
