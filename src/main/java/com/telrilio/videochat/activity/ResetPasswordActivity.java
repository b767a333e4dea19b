/*
 * Shows the password-reset layout under the modify-password title, on the base activity.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {
    @Override
    protected int getBodyLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.settings_modify_password);
    }
}
