/*
 * Shows the registration layout under the registration title and needs no signed-in user.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseNoUserActivity;

public class RegisterActivity extends BaseNoUserActivity {
    @Override
    protected int getBodyLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_register);
    }
}
