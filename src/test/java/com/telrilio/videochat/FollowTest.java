/*
 * Checks following from a teacher profile through its popup and watches three results. FollowEvent
 * posts on the default EventBus are recorded by onEvent. The Me tab keeps a follow count, and the
 * followed-teacher list shows the names. The test instance registers before each test and
 * unregisters after, so events only holds the current test's posts. tapPopupRow and openFollows
 * clear the toast record first, so their waits end on a toast from the current step.
 */
package com.telrilio.videochat;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.UserApi;

import com.telrilio.videochat.activity.FollowActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.event.FollowEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: follow / unfollow and the online alert from a teacher's profile, and the followed-teacher list. */
public class FollowTest extends AppTest {

    /**
     * Entries look like "ADD 101"; they are compared through List.toString, so both order and
     * count matter.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Called by EventBus for each FollowEvent posted while this test is registered.
     */
    public void onEvent(FollowEvent event) {
        events.add(event.getAction() + " " + event.getTargetId());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens the profile's follow popup and taps its row (0 follow, 1 online alert), then waits for the toast. */
    private void tapPopupRow(TeacherDetailActivity detail, int row) {
        // Reset first so the wait below ends on this tap's toast, not one left from an earlier
        // step.
        ShadowToast.reset();
        click(detail.findViewById(R.id.right_text));
        // The follow menu is a PopupWindow, reached through the latest popup recorded on the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.popup_list);
        // The row view is built from the adapter and passed with row as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ShadowToast.getTextOfLatestToast() != null; }
        });
    }

    /** Opens the followed-teacher list and waits for its first page (rows, or the "没有数据" toast). */
    private static FollowActivity openFollows() {
        ShadowToast.reset();
        final FollowActivity follows = open(FollowActivity.class, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Either outcome ends the wait: at least one name, or the no-data toast of an
                // empty list.
                return !TeacherTest.names(list(follows)).isEmpty() || ShadowToast.showedToast("没有数据");
            }
        });
        return follows;
    }

    /**
     * Opens a new list screen on each call, so the names reflect the server after the last tap.
     */
    private static List<String> followed() {
        return TeacherTest.names(list(openFollows()));
    }

    @Test
    public void followThenUnfollowUpdatesTheFollowListAndMeTab() {
        signIn();
        TabActivity tabs = open(TabActivity.class, null);
        ((AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        final TextView count = (TextView) tabs.findViewById(R.id.follow_num);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return count.getText().length() > 0; }
        });
        // The baseline is read before following, so later checks are relative: before + 1 after
        // ADD, back to before after REMOVE.
        int before = Integer.parseInt(count.getText().toString());
        TeacherDetailActivity detail = TeacherTest.openProfile("101");
        tapPopupRow(detail, 0);
        assertTrue(ShadowToast.showedToast("关注成功"));
        assertEquals("[ADD 101]", events.toString());
        // The same TextView is read again, so the Me tab count changes without reopening the tab.
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertTrue(followed().contains("Anna"));

        // unfollowing while the list is open removes the row there at once
        FollowActivity follows = openFollows();
        assertTrue(TeacherTest.names(list(follows)).contains("Anna"));
        // The same row 0 now unfollows, because the profile knows 101 is followed.
        tapPopupRow(detail, 0);
        assertTrue(ShadowToast.showedToast("已取消关注"));
        assertEquals("[ADD 101, REMOVE 101]", events.toString());
        assertEquals(String.valueOf(before), count.getText().toString());
        assertFalse(TeacherTest.names(list(follows)).contains("Anna"));
        assertFalse(followed().contains("Anna"));
        // with no teacher followed the list shows its empty page, not the loading view
        assertTrue(openFollows().findViewById(com.telrilio.base.R.id.empty_text).isShown());
    }

    @Test
    public void onlineAlertAlsoFollows() throws Exception {
        signIn();
        TeacherDetailActivity detail = TeacherTest.openProfile("102");
        // Row 1 turns on the online alert and also follows, giving one ADD 102 event and Ben in
        // the list.
        tapPopupRow(detail, 1);
        assertTrue(ShadowToast.showedToast("已关注并开启上线提醒"));
        assertEquals("[ADD 102]", events.toString());
        assertTrue(followed().contains("Ben"));
        // the profile keeps the state the tap left, so a second tap turns the alert off
        tapPopupRow(detail, 1);
        assertTrue(ShadowToast.showedToast("已关闭上线提醒"));
        // After the second tap, the server's dynamic.online_alert for user 102 reads 0.
        assertEquals(0, ApiFactory.getInstance().getApi(UserApi.class).getUser(102, "dynamic").execute().body()
                .result.getAsJsonObject().getAsJsonObject("dynamic").get("online_alert").getAsInt());
    }
}
