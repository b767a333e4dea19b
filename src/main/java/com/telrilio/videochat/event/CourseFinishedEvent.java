/*
 * Mutable holder carrying the int id of a course, passed along when a course ends.
 */
package com.telrilio.videochat.event;

/**
 * 课程结束事件
 */

public class CourseFinishedEvent {
    private  int courseId;

    public CourseFinishedEvent(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
