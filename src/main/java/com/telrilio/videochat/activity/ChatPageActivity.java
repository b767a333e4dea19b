/*
 * Chat page for this app that answers true to isStudent2 and names TeacherDetailActivity as the
 * teacher detail screen, inheriting everything else.
 */
package com.telrilio.videochat.activity;

import android.os.Bundle;

public class ChatPageActivity extends com.telrilio.imchat.activity.ChatPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isStudent2() {
        return true;
    }

    @Override
    public Class<?> getTeacherDetailClass() {
        return TeacherDetailActivity.class;
    }
}
