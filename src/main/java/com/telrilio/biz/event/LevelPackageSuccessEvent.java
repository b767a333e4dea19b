/*
 * Event carrying a CoursePackage in a public mutable field set by the constructor.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.CoursePackage;

public class LevelPackageSuccessEvent {
    public CoursePackage coursePackage;

    public LevelPackageSuccessEvent(CoursePackage coursePackage) {
        this.coursePackage = coursePackage;
    }
}
