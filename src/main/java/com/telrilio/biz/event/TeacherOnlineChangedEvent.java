/*
 * Event pairing a teacher id with an online status int, both public and set by the constructor.
 */
package com.telrilio.biz.event;

/**
 * Description: 老师是否在线
 */
public class TeacherOnlineChangedEvent {
    public TeacherOnlineChangedEvent(int teacherId, int onlineStatus) {
        this.teacherId = teacherId;
        this.onlineStatus = onlineStatus;
    }

    public int teacherId;
    public int onlineStatus;
}
