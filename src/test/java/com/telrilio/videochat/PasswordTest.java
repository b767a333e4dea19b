/*
 * Drives the forgotten-password screen from start to finish against the server the tests run. It
 * asks for an SMS code for the student's phone and reads back the code the server recorded for
 * that phone. It submits that code with a matching new password, then signs in with the new
 * password on the login screen. Each wait polls until the asynchronous reply has landed, so every
 * assertion reads the toast left by the step just before it.
 */
package com.telrilio.videochat;

import android.widget.EditText;

import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.videochat.activity.FindPasswordActivity;
import com.telrilio.videochat.activity.LoginActivity;
import com.telrilio.videochat.activity.TabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: a forgotten password is reset with an SMS code, and the new one logs in. */
public class PasswordTest extends AppTest {

    @Test
    public void resetForgottenPassword() {
        FindPasswordActivity screen = open(FindPasswordActivity.class, null);
        ((EditText) screen.findViewById(R.id.phone)).setText(STUDENT_PHONE);
        screen.findViewById(R.id.get_veri_code).performClick();
        // Waits on both the server's record of the code and the app's toast, since either may
        // arrive first.
        waitFor(() -> server.sentCode(STUDENT_PHONE) != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.str_send_sms_code), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.veri_code)).setText(server.sentCode(STUDENT_PHONE));
        ((EditText) screen.findViewById(R.id.new_password)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("newpass1");
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.success_find_password), ShadowToast.getTextOfLatestToast());

        // Stores the phone under "login_user" before the login screen opens, so only the password
        // field is filled here.
        PreferencesUtils.putString(screen, "login_user", STUDENT_PHONE);
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.password)).setText("newpass1");
        login.findViewById(R.id.login).performClick();
        // A successful login shows up as a started activity, whose class must be the tab screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), nextScreen(login));
    }
}
