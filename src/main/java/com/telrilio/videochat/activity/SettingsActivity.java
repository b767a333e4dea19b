/*
 * Shows the settings layout under the settings title, on the base activity.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class SettingsActivity extends BaseActivity   {
    @Override
    protected int getBodyLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_setting);
    }
}
