/*
 * Checks that a newer server version is offered in two places. TabActivity shows an AlertDialog on
 * open, and the Settings update row shows a MaterialDialog whose confirm button starts a download.
 * The download test finds the request through the id stored in the app's preferences and compares
 * its URI to the test server's apk path.
 */
package com.telrilio.videochat;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.biz.util.PreferenceUtils;
import com.telrilio.videochat.activity.SettingsActivity;
import com.telrilio.videochat.activity.TabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the server's newer version is offered at start (tabs) and from Settings, where it is downloaded. */
public class UpdateTest extends AppTest {

    @Test
    public void tabsOfferNewVersion() {
        signIn();
        open(TabActivity.class, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("1.0.0") && message.contains("First release"));
    }

    @Test
    public void settingsDownloadsNewVersion() {
        signIn();
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.app_update).performClick();
        // The "checking" progress dialog comes first; the offer follows the server's version reply.
        final String tips = settings.getString(R.string.settings_app_update_tips);
        // Polls until the latest dialog is the MaterialDialog whose content matches the update
        // tips. The progress dialog shown first fails the text check, so the wait skips past it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && tips.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The download id is read back under the key "refernece", with -1 if none was stored.
        long id = settings.getSharedPreferences(PreferenceUtils.PREFERENCE_FILE, Context.MODE_PRIVATE).getLong("refernece", -1);
        DownloadManager dm = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = shadowOf(shadowOf(dm).getRequest(id)).getUri().toString();
        assertEquals(server.baseUrl() + "file/app/student.apk", url);
    }
}
