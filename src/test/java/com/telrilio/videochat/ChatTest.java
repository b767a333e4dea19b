/*
 * Checks chat against the IM test service, where teacherWrites produces the teacher's messages. It
 * logs in as the teacher, sends to the student's IM name and logs the student back in, so after
 * each write the student is signed in to IM again. The first test follows a message into the
 * conversation tab and from a row to the chat screen. The second sends a text and receives a reply
 * in the chat screen. The third checks launcher badge broadcasts and a notification. badges
 * collects every BADGE_COUNT_UPDATE broadcast, and badge takes the newest, or -1 when there is
 * none.
 */
package com.telrilio.videochat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telrilio.videochat.activity.ChatPageStudentActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.fragment.TabConversationListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-25: the conversation list, a chat with a teacher, message notifications and unread badges. */
public class ChatTest extends AppTest {
    /** The IM names of the seeded teacher Anna (uid 101) and student (uid 201); Env 3 uses the plain uid. */
    private static final String TEACHER = "101";
    private static final String STUDENT = "201";
    private static final String STUDENT_IM_PASSWORD = "IM_PASSWORD_PLACEHOLDER";

    @Test
    public void teacherMessageShowsAConversationThatOpensTheChat() {
        signIn();
        TabActivity tabs = open(TabActivity.class, null);
        ((AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        // The conversation list lives in the fragment at bottom-navigation index 2, found by its
        // class name as a tag after that tab is selected.
        ListView list = (ListView) tabs.getSupportFragmentManager()
                .findFragmentByTag(TabConversationListFragment.class.getName()).getView().findViewById(R.id.listview);
        teacherWrites("Hello Tom", true);
        // The list fills once the message arrives through the looper, and the wait also requires
        // the top row, position 0, to be the teacher's conversation.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && TEACHER.equals(((Conversation) list.getAdapter().getItem(0)).getId()));
        // a second IM login lists each conversation once
        int shown = list.getAdapter().getCount();
        // Calling the IM login callback a second time reloads the list, and the count must not
        // change, so a reload may not append rows twice.
        tabs.onImLoginSuccess();
        assertEquals(shown, list.getAdapter().getCount());
        // getView with no recycled view builds a fresh row, showing the nickname Anna set in
        // teacherWrites and the last message text.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Anna", ((TextView) row.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("Hello Tom", ((TextView) row.findViewById(R.id.content_tx)).getText().toString());

        // The started chat intent carries the conversation's id as targetId and its title as
        // conv_title.
        list.performItemClick(row, 0, 0);
        Intent chat = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatPageStudentActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(TEACHER, chat.getStringExtra("targetId"));
        assertEquals("Anna", chat.getStringExtra("conv_title"));
    }

    @Test
    public void chatSendsATextAndShowsTheReply() {
        signIn();
        teacherWrites("Hello Tom", true);
        // The conversation exists in the student's IM store once teacherWrites has delivered, and
        // its app key goes to the chat screen with the target id.
        Conversation conv = JMessageClient.getSingleConversation(TEACHER, null);
        ChatPageStudentActivity chat = open(ChatPageStudentActivity.class, new Intent()
                .putExtra("targetId", TEACHER).putExtra("targetAppKey", conv.getTargetAppKey()).putExtra("conv_title", "Anna"));
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        int shown = messages.getAdapter().getCount();
        ((EditText) chat.findViewById(R.id.text_msg_input)).setText("Hi Anna");
        // Sending clears the input and adds one row at once, without idling the looper, and the
        // sent text becomes the conversation's latest message.
        chat.findViewById(R.id.message_send).performClick();
        assertEquals("", ((EditText) chat.findViewById(R.id.text_msg_input)).getText().toString());
        assertEquals(shown + 1, messages.getAdapter().getCount());
        assertEquals("Hi Anna", text(JMessageClient.getSingleConversation(TEACHER, null).getLatestMessage()));

        teacherWrites("Nice to meet you", true);
        // The reply arrives through the looper, so the test waits for the second added row.
        waitFor(() -> messages.getAdapter().getCount() == shown + 2);

        // The menu opens the teacher's profile.
        ((Toolbar) chat.findViewById(R.id.mytoolbar)).getMenu()
                .performIdentifierAction(R.id.action_teacher_detail, 0);
        // The toolbar action opens the teacher's profile, with the teacher's IM name passed as
        // EXTRA_UID.
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TEACHER, detail.getStringExtra(TeacherDetailActivity.EXTRA_UID));
    }

    @Test
    public void unreadMessagesSetTheBadgeAndANotificationOpensTheChat() throws Exception {
        signIn();
        // Sent while the student is logged out of IM, the message is waiting as unread when the
        // student logs back in and the tabs open.
        teacherWrites("Are you there?", false);
        open(TabActivity.class, null);
        waitFor(() -> badge() >= 1);
        // The newest badge broadcast must equal the IM total of unread messages.
        assertEquals(JMessageClient.getAllUnReadMsgCount(), badge());

        // A message that arrives while the student is signed in posts a notification whose content
        // text is the message.
        teacherWrites("Lesson at five?", true);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification note = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Lesson at five?", shadowOf(note).getContentText().toString());
        // The notification's PendingIntent starts the chat from the application, so the started
        // intent is read from the application's shadow, not from an activity's.
        note.contentIntent.send();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatPageStudentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(TEACHER, open.getStringExtra("targetId"));

        // Reading the conversation and leaving it clears its unread count and the badge follows.
        int sent = badges().size();
        // Running the chat screen through setup, pause, stop and destroy stands for reading it and
        // leaving; afterwards the teacher's conversation has no unread messages.
        Robolectric.buildActivity(ChatPageStudentActivity.class, open).setup().pause().stop().destroy();
        waitFor(() -> badges().size() > sent);
        assertEquals(0, JMessageClient.getSingleConversation(TEACHER, null).getUnReadMsgCnt());
        assertEquals(JMessageClient.getAllUnReadMsgCount(), badge());
    }

    /** The counts the app sent to the launcher badge, oldest first. */
    private static List<Integer> badges() {
        // Reads every broadcast the application sent, in order; a broadcast without badge_count is
        // counted as -1.
        List<Integer> counts = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) counts.add(i.getIntExtra("badge_count", -1));
        }
        return counts;
    }

    /**
     * Returns -1 before any broadcast, which keeps a wait for a badge of at least 1 false until
     * one arrives.
     */
    private static int badge() {
        List<Integer> counts = badges();
        return counts.isEmpty() ? -1 : counts.get(counts.size() - 1);
    }

    /**
     * Casts to TextContent, as every message these tests send is text.
     */
    private static String text(Message message) {
        return ((TextContent) message.getContent()).getText();
    }

    /**
     * The teacher writes to the student in the IM stand-in: logs in as the teacher, writes, logs the student back in
     * and delivers, so the student receives it live (online) or, with online false, before logging back in.
     */
    private static void teacherWrites(String text, boolean online) {
        // Logs in as the teacher through imLogin, which registers the account when needed, and
        // sets the nickname Anna that the conversation row shows.
        imLogin(TEACHER, "teacher");
        UserInfo me = JMessageClient.getMyInfo();
        me.setNickname("Anna");
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, me, null);
        // The message is created for the student's IM name while the teacher is logged in, then
        // sent before or after the student logs back in, depending on online.
        Message message = Conversation.createSingleConversation(STUDENT, null).createSendMessage(new TextContent(text));
        if (!online) JMessageClient.sendMessage(message);
        imLogin(STUDENT, STUDENT_IM_PASSWORD);
        if (online) JMessageClient.sendMessage(message);
        // settle gives the delivery time to reach the student's listeners through the looper.
        settle();
    }
}
