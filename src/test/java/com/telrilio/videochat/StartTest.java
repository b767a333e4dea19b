/*
 * Checks where the splash screen sends the user. Each test opens SplashActivity, lets the main
 * looper run for one second, then compares the class name of the next started screen. The
 * first-launch flag and a signed-in token, both set before launch, decide between welcome, login
 * and tabs.
 */
package com.telrilio.videochat;

import com.telrilio.biz.TokenUtil;
import com.telrilio.videochat.activity.LoginActivity;
import com.telrilio.videochat.activity.SplashActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.WelcomeActivity;
import com.telrilio.videochat.util.SystemProfileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the launch routes to welcome on first launch, to login without a token, to the tabs with one. */
public class StartTest extends AppTest {

    private String launch() {
        SplashActivity splash = open(SplashActivity.class, null);
        // Idles the main looper for one simulated second, so that tasks the splash posts on it
        // within that second run before the next screen is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return nextScreen(splash);
    }

    @Test
    public void firstLaunchShowsWelcome() {
        assertEquals(WelcomeActivity.class.getName(), launch());
    }

    @Test
    public void noTokenGoesToLogin() {
        SystemProfileUtils.markFirstLaunchDone(RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void savedTokenGoesToTabs() {
        SystemProfileUtils.markFirstLaunchDone(RuntimeEnvironment.getApplication());
        signIn();
        assertTrue(TokenUtil.isTokenValid());
        assertEquals(TabActivity.class.getName(), launch());
    }
}
