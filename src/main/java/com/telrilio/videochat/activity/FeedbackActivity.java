/*
 * Feedback screen that only gives BaseActivity its title string and its body layout resource.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

/**
 * @info:意见建议
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.title_feedback);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_feedback;
    }
}
