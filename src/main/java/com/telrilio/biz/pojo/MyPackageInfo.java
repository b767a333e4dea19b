/*
 * Pairs one LevelpackageInfo with one CourseMenu; no logic links the two.
 */
package com.telrilio.biz.pojo;

public class MyPackageInfo {

    public LevelpackageInfo mypackage;
    public CourseMenu courseMenu;
}
