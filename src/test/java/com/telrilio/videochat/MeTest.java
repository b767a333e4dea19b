/*
 * Exercises the Me tab and the profile screens against the test server. Each change is checked in
 * the places it reaches: the local UserManager user, the server copy from serverUser, and the
 * JMessageClient profile. Dialog choices are made by clicking the button with matching text, which
 * find locates by walking the dialog's views depth-first. The avatar tests answer the pick and
 * crop requests through the activity shadow, using JPEG files written by jpeg.
 */
package com.telrilio.videochat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.AttentionApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.videochat.activity.EditNameActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.UserProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-28: the Me tab, the profile (gender, birthday, avatar) and the nickname. */
public class MeTest extends AppTest {

    @Test
    public void meTabShowsProfileAndCounts() throws Exception {
        // Credit, the PKG-MICRO-01 package and one follow of 101 are set up first; the wait
        // expects money starting with 120, package minutes 120 and follow count 1.
        server.credit(STUDENT_UID, 120);
        signIn();
        // The results of these two calls are not checked here; the Me tab values are what the test
        // asserts.
        ApiFactory.getInstance().getApi(TaocanApi.class).generatePackage("PKG-MICRO-01").execute();
        ApiFactory.getInstance().getApi(AttentionApi.class).saveAttention(101).execute();
        TabActivity tabs = open(TabActivity.class, null);
        ((AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        TextView money = (TextView) tabs.findViewById(R.id.money);
        TextView packageMinutes = (TextView) tabs.findViewById(R.id.my_package_remain_time);
        TextView follows = (TextView) tabs.findViewById(R.id.follow_num);
        // money is matched by prefix, while the package minutes and follow count must match
        // exactly.
        waitFor(() -> money.getText().toString().startsWith("120") && packageMinutes.getText().toString().equals("120")
                && follows.getText().toString().equals("1"));
        assertEquals(serverUser().userInfo.user_name, ((TextView) tabs.findViewById(R.id.name)).getText().toString());
        click(tabs.findViewById(R.id.my_profile));
        assertEquals(UserProfileActivity.class.getName(), nextScreen(tabs));
    }

    @Test
    public void genderAndBirthdayAreSaved() {
        signIn();
        UserProfileActivity profile = open(UserProfileActivity.class, null);
        click(profile.findViewById(R.id.gender));
        clickText(ShadowDialog.getLatestDialog(), "女");
        // Choosing the button with this text stores sex 2 locally; the server copy is checked
        // next.
        waitFor(() -> UserManager.getInstance().getUser().userInfo.sex == 2);
        assertEquals(2, serverUser().userInfo.sex);

        click(profile.findViewById(R.id.birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so MAY is 4, and the hint shows it as 05.
        picker.updateDate(2001, Calendar.MAY, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView birthday = (TextView) profile.findViewById(R.id.birthday_hint);
        waitFor(() -> birthday.getText().toString().equals("2001-05-09"));
        Calendar saved = Calendar.getInstance();
        // birthday is stored in seconds; multiplying by 1000L makes a long millisecond value for
        // the Calendar.
        saved.setTimeInMillis(serverUser().userInfo.birthday * 1000L);
        assertEquals(2001, saved.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, saved.get(Calendar.MONTH));
        assertEquals(9, saved.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void pickedAndCroppedPhotoBecomesTheAvatar() throws Exception {
        signIn();
        // The starting avatar URLs are kept so the later waits can tell when each one changes.
        String before = UserManager.getInstance().getUser().avatar.s_url;
        String imBefore = JMessageClient.getMyInfo().getAvatar();
        UserProfileActivity profile = open(UserProfileActivity.class, null);
        click(profile.findViewById(R.id.avatar_action));
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        // The pick request is read from the shadow and answered with a file Uri to a new JPEG in
        // the cache dir.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = jpeg(new File(profile.getCacheDir(), "picked.jpg"));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // After the pick, the screen asks for a crop with this crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A JPEG is written at the path of the crop's EXTRA_OUTPUT Uri, so the cropped file exists
        // when the result arrives.
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> !before.equals(UserManager.getInstance().getUser().avatar.s_url));
        assertEquals(UserManager.getInstance().getUser().avatar.s_url, serverUser().avatar.s_url);
        // The uploaded avatar is served under the test server's file/ path.
        assertTrue(serverUser().avatar.s_url.startsWith(server.baseUrl() + "file/"));
        // The IM profile avatar is waited on separately, because it can change after the app user
        // does.
        waitFor(() -> JMessageClient.getMyInfo().getAvatar() != null && !JMessageClient.getMyInfo().getAvatar().equals(imBefore));
    }

    @Test
    public void cropWithoutOutputUploadsThePickedPhoto() throws Exception {
        signIn();
        String before = UserManager.getInstance().getUser().avatar.s_url;
        UserProfileActivity profile = open(UserProfileActivity.class, null);
        click(profile.findViewById(R.id.avatar_action));
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File photo = jpeg(new File(profile.getCacheDir(), "picked.jpg"));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // No file is written to the crop output before this result, yet the avatar still changes,
        // so the picked photo is what gets uploaded.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> !before.equals(UserManager.getInstance().getUser().avatar.s_url));
        assertEquals(UserManager.getInstance().getUser().avatar.s_url, serverUser().avatar.s_url);
    }

    @Test
    public void renameSavesTheNickname() {
        signIn();
        UserProfileActivity profile = open(UserProfileActivity.class, null);
        click(profile.findViewById(R.id.nick));
        assertEquals(EditNameActivity.class.getName(), nextScreen(profile));

        // The tap only records the start, so the rename screen is opened here directly.
        EditNameActivity edit = open(EditNameActivity.class, null);
        ((EditText) edit.findViewById(R.id.nick)).setText("Tommy");
        click(edit.findViewById(R.id.right_text));
        waitFor(() -> edit.isFinishing());
        assertEquals("Tommy", serverUser().userInfo.user_name);
        assertEquals("Tommy", ((TextView) profile.findViewById(R.id.nick_hint)).getText().toString());
        // The new name also reaches the JMessageClient profile.
        assertEquals("Tommy", JMessageClient.getMyInfo().getNickname());
    }

    @Test
    public void longNicknameIsCutToTwelveCharacters() {
        signIn();
        EditNameActivity edit = open(EditNameActivity.class, null);
        ((EditText) edit.findViewById(R.id.nick)).setText("Tommy Atkinson-Smith");
        click(edit.findViewById(R.id.right_text));
        waitFor(() -> edit.isFinishing());
        // "Tommy Atkinson-Smith" is cut to its first 12 characters, space included, giving "Tommy
        // Atkins".
        assertEquals("Tommy Atkins", serverUser().userInfo.user_name);
    }

    @Test
    public void blankNicknameIsRefused() {
        signIn();
        String name = serverUser().userInfo.user_name;
        EditNameActivity edit = open(EditNameActivity.class, null);
        ((EditText) edit.findViewById(R.id.nick)).setText("  ");
        click(edit.findViewById(R.id.right_text));
        settle();
        // The name_hint toast shows, the screen stays open, and the server name is unchanged.
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.name_hint)));
        assertFalse(edit.isFinishing());
        assertEquals(name, serverUser().userInfo.user_name);
    }

    /**
     * Creates the parent dirs, writes a 60x60 ARGB bitmap as JPEG at quality 90, and returns the
     * same file.
     */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** Clicks the button of a dialog that shows this text. */
    private static void clickText(Dialog dialog, String text) {
        assertNotNull(dialog);
        // The search starts at the decor view, so a button anywhere in the window is found; text
        // doubles as the failure message.
        Button button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }

    /**
     * Depth-first in child index order; the first Button whose text equals text exactly is
     * returned, or null if none does.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
