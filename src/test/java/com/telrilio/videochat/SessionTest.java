/*
 * Covers the two ways a session ends: the user confirming logout in Settings, and a user refresh
 * whose token the server rejects. Both must lead to the login screen, with the token cleared and
 * no cached user left.
 */
package com.telrilio.videochat;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.util.RefreshUtils;
import com.telrilio.videochat.activity.LoginActivity;
import com.telrilio.videochat.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: logging out from Settings, and the forced re-login when the server no longer takes the token. */
public class SessionTest extends AppTest {

    @Test
    public void settingsLogout() {
        signIn();
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.logout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the login screen replaces the task instead of
        // stacking on Settings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TokenUtil.hasToken());
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void tokenErrorForcesRelogin() {
        signIn();
        // The server no longer knows the held token (e.g. it expired there).
        TokenUtil.getToken().token = "stale";
        RefreshUtils.refreshUser(STUDENT_UID);
        // The refresh runs asynchronously, and the token being cleared is the sign that it failed.
        // The login screen is then started from the application, so it is read from the
        // application's shadow.
        waitFor(() -> !TokenUtil.hasToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserManager.getInstance().getUser());
    }
}
