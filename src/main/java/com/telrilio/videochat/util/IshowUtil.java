/*
 * Collects app-wide helpers for login state, logout, teacher detail screens, the purchase
 * agreement text and small formatting jobs. Logout clears the stored user, token, one preference
 * and the HTTP cache before sending the user to the login screen. A static flag stops logout from
 * starting again while it is already running.
 */
package com.telrilio.videochat.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.utils.UIHelper;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.activity.HtmlNavigation;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.StudentContext;
import com.telrilio.videochat.activity.LoginActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.cyvabex.cloud.juslogin.LoginDelegate;

import java.util.Arrays;

public class IshowUtil {
    public static boolean loggedIn() {
        boolean loggedIn = true;
        // A user counts as logged in only with a user object and a non-empty token; otherwise the
        // login screen is opened from the application context as a side effect and false is
        // returned.
        if (UserManager.getInstance().getUser() == null || TokenUtil.getToken() == null || "".equals(TokenUtil.getToken().token)) {
            gotoLogin(StudentContext.getAppContext());
            loggedIn = false;
        }
        return loggedIn;
    }

    public static final void gotoLogin(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // NEW_TASK lets a non-activity context such as the application context start the
            // activity, and together with CLEAR_TASK it drops the existing back stack so login
            // becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openTeacherDetail(Context context, User u, Course course) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, u);
        intent.putExtra("course_entity", course);
        context.startActivity(intent);
    }

    public static void openTeacherDetailWithPayType(Context context, User u, Course course, int payType) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, u);
        intent.putExtra("course_entity", course);
        intent.putExtra("pay_type", payType);
        context.startActivity(intent);
    }

    /**
     * Bit flags for logoutWithFlags: logout sets only the SDK logout bit, logoutWithToast only the
     * toast bit, and logoutQuietly passes 0 for neither; passing 3 does both.
     */
    public static int FLAG_LOGOUT = 0x1;
    public static int FLAG_TOAST = 0x2;

    public static boolean loggingOut;

    public static void logout(Context context) {
        logoutWithFlags(context, FLAG_LOGOUT);
    }

    public static void logoutWithToast(Context context) {
        logoutWithFlags(context, FLAG_TOAST);
    }

    public static void logoutQuietly(Context context) {
        logoutWithFlags(context, 0);
    }

    public static void logoutWithFlags(Context context, int flags) {
        if (context == null) {
            return;
        }
        // A nested call made during the logout steps returns here; the flag is reset in finally,
        // so a step that throws does not block later logouts.
        if (loggingOut) {
            return;
        }
        loggingOut = true;

        try {
            UserManager.getInstance().clear();
            TokenUtil.setToken(null);
            PreferencesUtils.clear(context, "is_regid_uploaded");
            ApiFactory.getInstance().clearHttpCache();

            if ((flags & FLAG_LOGOUT) != 0) {
                logoutSdk();
            }
            if ((flags & FLAG_TOAST) != 0) {
                UIHelper.showToastShort(context, context.getString(R.string.str_login_again));
            }

            // Login is opened last, after the stored user and token have been cleared.
            gotoLogin(context);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loggingOut = false;
        }
    }

    private static void logoutSdk() {
        LoginDelegate.logout();
    }

    public static void saveCredentials(Context context, String user, String pwd) {
        PreferencesUtils.putString(context, "login_user", user);
    }

    public static SpannableString createAgreementText(final Context context) {
        SpannableString spannableString = new SpannableString("我已阅读并同意《购买说明》");
        UnderlineSpan buyAgree = new UnderlineSpan();
        // Indices 7 to 13 cover the bracketed title at the end of the 13-character text; the
        // clickable span needs a movement method such as LinkMovementMethod on the TextView to
        // receive taps.
        spannableString.setSpan(buyAgree, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlNavigation.with(context).setTitle("购买说明").setUrl(Env.getEnv().ABOUTUS_MICROPACKAGE).start();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#45B8FF"));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static boolean containsInCommaList(String val, int key) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        // Elements are compared as whole strings without trimming: for "1,12,3" key 12 matches and
        // key 2 does not, and "1, 2" does not match key 2 because the element is " 2".
        return Arrays.asList(TextUtils.split(val, ",")).contains("" + key);
    }

    /**
     * A package's length; cycle is in days.
     */
    public static String formatDuration(Context context, int cycle) {
        return cycle + "天";
    }

    /**
     * A package's last day, as the package list shows it; endTime is in seconds.
     */
    public static String formatPackageEndDate(Context context, long endTime) {
        // The time part of the pattern is written as the digits 00:00, not as hour and minute
        // letters, so with SimpleDateFormat-style patterns it prints 00:00 whatever the time in
        // endTime.
        return "截止日期：" + TimeUtils.formatTime("yyyy-MM-dd 00:00", endTime);
    }
}
