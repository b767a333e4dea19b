package com.telrilio.videochat;

import android.widget.EditText;

import com.cyvabex.cloud.juslogin.LoginDelegate;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.videochat.activity.LoginActivity;
import com.telrilio.videochat.activity.RegisterActivity;
import com.telrilio.videochat.activity.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: logging in with phone and password, and registering an account that then logs in. */
public class AccountTest extends AppTest {

    /**
     * Each test starts signed out, as a fresh start without a saved token does: the app's statics outlive a test,
     * so the token, the user and a Settings screen's logout callback left by an earlier test are dropped.
     */
    @Before
    public void signedOut() {
        TokenUtil.setToken(null);
        UserManager.getInstance().clear();
        LoginDelegate.setLogoutCallback(null);
    }

    /** Types into the login screen and taps "login"; answers the screen it opened (null when none). */
    private static LoginActivity login(String phone, String password) {
        LoginActivity screen = open(LoginActivity.class, null);
        if (phone != null) ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    @Test
    public void loginOpensTabs() {
        LoginActivity screen = login(STUDENT_PHONE, STUDENT_PASSWORD);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
        assertTrue(TokenUtil.isTokenValid());
        assertEquals(STUDENT_PHONE, PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "login_user", ""));
    }

    @Test
    public void wrongPasswordShowsError() {
        LoginActivity screen = login(STUDENT_PHONE, "badpass");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong login name or password", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(nextScreen(screen));
        assertFalse(TokenUtil.hasToken());
    }

    @Test
    public void registerThenLogin() {
        String phone = "13900000777";
        RegisterActivity screen = open(RegisterActivity.class, null);
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        screen.findViewById(R.id.get_veri_code).performClick();
        waitFor(() -> server.sentCode(phone) != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.str_send_sms_code), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.get_veri_code).isEnabled());

        ((EditText) screen.findViewById(R.id.veri_code)).setText(server.sentCode(phone));
        ((EditText) screen.findViewById(R.id.password)).setText("secret7");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertEquals(screen.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        // The login screen comes back with the new phone filled in, and the new account logs in.
        LoginActivity again = login(null, "secret7");
        assertEquals(phone, ((EditText) again.findViewById(R.id.phone)).getText().toString());
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(TabActivity.class.getName(), nextScreen(again));
    }
}
