/*
 * Drives the tab shell end to end. A message is sent to the student from another IM account before
 * TabActivity opens. The test then checks which of the four tab fragments shows, the IM user and
 * avatar, the unread badge, and the shell's reactions to two EventBus events. notifications walks
 * the bottom navigation's view tree to collect its badge views in tree order, and the badge check
 * indexes into that list.
 */
package com.telrilio.videochat;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telrilio.biz.event.CallEndEvent;
import com.telrilio.biz.event.LevelPackageGoEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.fragment.TabConversationListFragment;
import com.telrilio.videochat.fragment.TabCourseFragment;
import com.telrilio.videochat.fragment.TabMeFragment;
import com.telrilio.videochat.module.teacher.TeacherFragment;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: the tab shell makes its four tabs, logs in to IM, shows the unread badge and follows its events. */
public class TabTest extends AppTest {

    /**
     * Depth-first pre-order: a view is added before its children are visited, so badges come out
     * in layout order. A view that is not a ViewGroup ends the recursion.
     */
    private static void notifications(View v, List<TextView> out) {
        if (v.getId() == com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) notifications(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void tabShell() {
        signIn();
        // A teacher writes to the student while the tabs are closed.
        String teacher = TargetUtil.getTargetId(101);
        // The message has to come from another account, so IM logs in as the teacher here. The
        // shell is then expected to log back in as the student, which is checked after the tabs
        // open.
        imLogin(teacher, "IM_PASSWORD_PLACEHOLDER");
        Conversation c = Conversation.createSingleConversation(TargetUtil.getTargetId(STUDENT_UID), "");
        JMessageClient.sendMessage(c.createSendMessage(new TextContent("hello")));

        TabActivity tabs = open(TabActivity.class, null);
        settle();
        FragmentManager fm = tabs.getSupportFragmentManager();
        assertFalse(fm.findFragmentByTag(TeacherFragment.class.getName()).isHidden());
        assertTrue(fm.findFragmentByTag(TabCourseFragment.class.getName()).isHidden());
        assertTrue(fm.findFragmentByTag(TabConversationListFragment.class.getName()).isHidden());
        assertTrue(fm.findFragmentByTag(TabMeFragment.class.getName()).isHidden());
        AHBottomNavigation nav = (AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation);
        assertEquals(4, nav.getItemsCount());

        // IM is logged in as the student again, and the message tab shows the unread message.
        assertEquals(TargetUtil.getTargetId(STUDENT_UID), JMessageClient.getMyInfo().getUserName());
        // with no IM avatar yet, the server's avatar becomes the IM avatar
        waitFor(() -> JMessageClient.getMyInfo().getAvatar() != null);
        List<TextView> badges = new ArrayList<>();
        notifications(nav, badges);
        int unread = JMessageClient.getAllUnReadMsgCount();
        assertTrue(unread >= 1);
        // Index 2 is the third badge found, taken to be the message tab's. Its text must equal the
        // total unread count; for example, 1 unread message gives "1".
        assertEquals(String.valueOf(unread), badges.get(2).getText().toString());

        // A call end refreshes the user from the server.
        server.credit(STUDENT_UID, 50);
        EventBus.getDefault().post(new CallEndEvent(null));
        waitFor(() -> UserManager.getInstance().getUser().credits.credits == 50f);

        // LevelPackageGoEvent must switch to the course tab. Its fragment shows, the teacher
        // fragment hides, and the navigation's current item becomes 1.
        EventBus.getDefault().post(new LevelPackageGoEvent());
        settle();
        assertFalse(fm.findFragmentByTag(TabCourseFragment.class.getName()).isHidden());
        assertTrue(fm.findFragmentByTag(TeacherFragment.class.getName()).isHidden());
        assertEquals(1, nav.getCurrentItem());
    }
}
