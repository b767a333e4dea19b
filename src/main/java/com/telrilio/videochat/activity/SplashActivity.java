/*
 * Shows the splash layout without an action bar, waits one second, then routes the user and closes
 * itself. On first launch it goes to WelcomeActivity whether or not the user is logged in.
 * Otherwise a valid token leads to TabActivity, and anyone else goes to LoginActivity. Before
 * going to login, it logs out the calling profile if that profile belongs to a different user than
 * the stored one. The pending routing is removed in onDestroy, so a splash closed early never
 * starts another screen. JPush is told about each resume and pause.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.os.Handler;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseNoUserActivity;
import com.telrilio.videochat.util.SystemProfileUtils;
import com.cyvabex.cloud.juslogin.LoginDelegate;
import com.cyvabex.cloud.lemon.MtcProvDb;

public class SplashActivity extends BaseNoUserActivity {
    /**
     * Created on the main thread during construction, so the delayed routing runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private User user;
    private boolean navigated = false;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLoggedIn also stores the current user, which verifyProfileUser reads later, so
                // it must run first on this path.
                if (isLoggedIn()) {
                    // The first-launch check sits inside both branches, so a first launch always
                    // shows the welcome screen.
                    if (SystemProfileUtils.isFirstLaunch(SplashActivity.this)) {
                        WelcomeActivity.start(SplashActivity.this);
                        finish();
                    }else {
                        goToTab();
                    }
                } else {
                    if (SystemProfileUtils.isFirstLaunch(SplashActivity.this)) {
                        WelcomeActivity.start(SplashActivity.this);
                        finish();
                    }else {
                        verifyProfileUser();
                    }
                }
            }
        }, 1000);
    }

    private void verifyProfileUser() {
        // Compares the current provisioning profile user with the key built from the stored user.
        // Since equals is called on realUser, a null profile user just counts as a mismatch.
        String profUser = MtcProvDb.Mtc_ProvDbGetCurProfUser();
        String realUser = UserUtils.getUserKey(user);
        if (!realUser.equals(profUser)) {
            // Logging out the other user's profile leaves the login screen to start a fresh
            // session. On a match the profile is kept, and either way the user goes to login.
            LoginDelegate.logout();
        }
        goToLogin();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second routing, so it cannot open a screen after the splash is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is notified on each resume and, below, before each pause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected boolean isActionBarNeedShow() {
        return false;
    }

    void goToLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        finish();
    }

    protected void goToTab() {
        Intent intent = new Intent(SplashActivity.this, TabActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the stored user as a side effect, but the result depends only on whether the token
     * is valid.
     */
    protected boolean isLoggedIn() {
        user = UserManager.getInstance().getUser();
        return TokenUtil.isTokenValid();
    }
}
