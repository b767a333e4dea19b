/*
 * Message screen that gives BaseActivity only its body layout and title string.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

/**
 * @info:消息
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_message);
    }
}
