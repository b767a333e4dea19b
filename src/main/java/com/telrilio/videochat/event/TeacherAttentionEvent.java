/*
 * Immutable event pairing a teacher User with an attention flag; the constructor takes the teacher
 * first, then the flag.
 */
package com.telrilio.videochat.event;

import com.telrilio.biz.pojo.User;

/**
 *  老师关注事件
 */
public class TeacherAttentionEvent {
    private boolean attention;
    private User  teacher;

    public TeacherAttentionEvent(User teacher, boolean attention) {
        this.attention = attention;
        this.teacher = teacher;
    }

    public boolean isAttention() {
        return attention;
    }

    public User getTeacher() {
        return teacher;
    }
}
