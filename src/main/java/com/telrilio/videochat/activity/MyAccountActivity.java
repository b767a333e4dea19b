/*
 * Account screen whose header's right text opens the recharge instructions. A tap logs an
 * analytics event, then opens an HTML page titled with that same text.
 */
package com.telrilio.videochat.activity;

import android.view.View;

import com.telrilio.base.Env;
import com.telrilio.biz.activity.HtmlNavigation;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class MyAccountActivity extends BaseActivity {

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_my_account);
    }

    @Override
    protected void initHeader(View v) {
        super.initHeader(v);
        // The right header text doubles as the link label and as the web page title.
        rightTextView.setText(R.string.account_intro);
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // The analytics event is logged before navigation, so it is recorded on every tap.
        UmengAnalyticsUtil.logEvent(this, "recharge_instructions");
        HtmlNavigation.with(this).title(getString(R.string.account_intro)).url(Env.getEnv().ABOUTUS_RECHARGE).start();

    }
}
