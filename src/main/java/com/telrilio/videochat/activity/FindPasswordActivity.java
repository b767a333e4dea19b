/*
 * Password-recovery screen built on BaseNoUserActivity, which takes from it only a title string
 * and a body layout resource.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseNoUserActivity;

/**
 * @info:找回密码
 */
public class FindPasswordActivity extends BaseNoUserActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.title_find_password);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_find_password;
    }


}
