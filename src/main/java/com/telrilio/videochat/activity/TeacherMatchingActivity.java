/*
 * Shows a static teacher-matching screen whose title and body layout come from resources, leaving
 * all behaviour to BaseActivity.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class TeacherMatchingActivity extends BaseActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.title_teacher_matching);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_teacher_matching;
    }
}
