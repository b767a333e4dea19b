/*
 * Web page screen that gives its BaseActivity only a body layout and a title string.
 */
package com.telrilio.videochat.activity;

import com.telrilio.base.activity.BaseActivity;
import com.telrilio.videochat.R;

public class IshowWebActivity extends BaseActivity {

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_ishow_web;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.ishow_ishow);
    }
}
