/*
 * Login screen built on BaseNoUserActivity. The header's right text becomes a green register link,
 * the left text is hidden, and the body comes from the login layout.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseNoUserActivity;

/**
 * @info:登陆
 */
public class LoginActivity extends BaseNoUserActivity {

    /**
     * Static entry point that starts this screen from any given context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initHeader(View header) {
        super.initHeader(header);
        rightTextView.setText(R.string.login_register);
        rightTextView.setTextColor(getResources().getColor(R.color.color_green));
        // GONE hides the left header text and also frees the space it would have taken.
        leftTextView.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_login);
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // Opens registration without finishing, so Back from registration returns to login.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_login;
    }
}
