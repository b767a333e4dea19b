/*
 * Exercises the settings area against the server. One test puts a 1 MB file in the cache
 * directory, checks the size text, clears it through the confirmation dialog and opens the
 * about-us page. Two tests change the password through ResetPasswordActivity, one succeeding and
 * one with a wrong old password. The last test saves feedback and dials the support line. The
 * password-change test sets STUDENT_PASSWORD back at its end, because other tests sign in with it.
 */
package com.telrilio.videochat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrilio.base.Env;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.activity.WebViewActivity;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.activity.FeedbackActivity;
import com.telrilio.videochat.activity.ResetPasswordActivity;
import com.telrilio.videochat.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37-39: settings (version, cache, about-us), changing the password, feedback. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsShowVersionClearCacheAndOpenAboutUs() throws Exception {
        signIn();
        // A 1 MB file makes the cache size show a nonzero MB value; "0.00MB" here would mean the
        // file was not counted.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[1024 * 1024]);
        out.close();

        SettingsActivity settings = open(SettingsActivity.class, null);
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
        TextView size = (TextView) settings.findViewById(R.id.cache_size);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("MB") && !"0.00MB".equals(size.getText().toString()));

        settings.findViewById(R.id.clear_cache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks queued by the clear, so the size text and the toast are
        // updated before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00MB", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.cache_clear_success), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.about).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The about-us address is the environment's site address followed by "aboutus", and the
        // title comes from resources.
        assertEquals(Env.getEnv().VIPTALK_SITE + "aboutus", web.getStringExtra(WebViewActivity.NORMAL_HTML_EXTRA));
        assertEquals(settings.getString(R.string.title_about_us), web.getStringExtra("Title"));
    }

    private static ApiResult<User> login(String password) throws Exception {
        // Logs in through UserApi with the student's phone and the given password, asking for the
        // token field; error_no 0 means the password was accepted.
        return ApiFactory.getInstance().getApi(UserApi.class)
                .login(STUDENT_PHONE, password, new HashMap<String, String>(), "token").execute().body();
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        signIn();
        final ResetPasswordActivity screen = open(ResetPasswordActivity.class, null);
        ((EditText) screen.findViewById(R.id.old_password)).setText(STUDENT_PASSWORD);
        ((EditText) screen.findViewById(R.id.new_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("654321");
        screen.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return screen.isFinishing(); }
        });
        assertEquals(screen.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        // The session's old token must still answer after the change, or serverUser() would fail
        // here.
        serverUser(); // the session's token still answers after the change
        // The old password is now refused with a nonzero error_no, and "654321" is accepted.
        assertTrue(login(STUDENT_PASSWORD).error_no != 0);
        ApiResult<User> next = login("654321");
        assertEquals(0, next.error_no);

        // The seeded password again, for the other tests of this class.
        TokenUtil.setToken(next.getResult(new Gson(), User.class).token);
        assertEquals(0, ApiFactory.getInstance().getApi(UserApi.class).resetPassword("654321", STUDENT_PASSWORD).execute().body().error_no);
    }

    @Test
    public void wrongOldPasswordShowsServerMessageAndChangesNothing() throws Exception {
        signIn();
        ResetPasswordActivity screen = open(ResetPasswordActivity.class, null);
        ((EditText) screen.findViewById(R.id.old_password)).setText("000000");
        ((EditText) screen.findViewById(R.id.new_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("654321");
        screen.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ShadowToast.getTextOfLatestToast() != null; }
        });
        // The server's message is shown as it is, the screen stays open, and the seeded password
        // still logs in.
        assertEquals("the old password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, login(STUDENT_PASSWORD).error_no);
    }

    @Test
    public void feedbackIsSaved() {
        signIn();
        final FeedbackActivity screen = open(FeedbackActivity.class, null);
        final EditText text = (EditText) screen.findViewById(R.id.feedback);
        text.setText("The sound was choppy");
        screen.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            // The feedback field being emptied is the sign that the submit went through.
            public Boolean call() { return text.getText().length() == 0; }
        });
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        List<String> saved = server.saved("feedback");
        // server.saved("feedback") holds the stored submissions, and the last one must contain the
        // typed text.
        assertTrue(saved.toString(), saved.get(saved.size() - 1).contains("The sound was choppy"));

        // The support line: the dialog's call button places the call.
        screen.findViewById(R.id.contact_tel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click start the call, whose action must be
        // ACTION_CALL with a tel URI.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
