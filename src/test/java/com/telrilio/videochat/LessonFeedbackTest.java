/*
 * Sets up a finished one-minute lesson with teacher 101 through the order API, then drives the
 * comment screen that follows it. It covers the rating form first, then the complaint screen
 * reached from that screen. afterLesson credits the student, starts and ends an order under the
 * given call id, and opens the comment screen with the extras it reads. Each test passes its own
 * call id so the orders stay apart. Results are checked through a PostCommentEvent caught on
 * EventBus, the order read back through CallTest.order, and the bodies the test server saved.
 */
package com.telrilio.videochat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.activity.ComplainActivity;
import com.telrilio.videochat.activity.TeacherPostCommentActivity;
import com.telrilio.videochat.event.PostCommentEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 21 and 22: rating the teacher after a finished lesson, and complaining about it. */
public class LessonFeedbackTest extends AppTest {

    /**
     * A separate EventBus subscriber; posted holds the last PostCommentEvent received and stays
     * null until one arrives.
     */
    public static class Comments {
        PostCommentEvent posted;

        public void onEvent(PostCommentEvent event) {
            posted = event;
        }
    }

    /** A finished 1-minute lesson with Anna on course 1, and the comment screen as the call screen opens it. */
    private static TeacherPostCommentActivity afterLesson(String callId) throws Exception {
        signIn();
        // The student is credited 10 before the order is started.
        server.credit(STUDENT_UID, 10);
        OrderApi orders = ApiFactory.getInstance().getApi(OrderApi.class);
        // Both the start and the end must return error_no 0, so an ended order exists for callId
        // before the screen opens.
        assertTrue(orders.startMajorOrder(callId, 1, STUDENT_UID, 101, 2, null).execute().body().error_no == 0);
        assertTrue(orders.endBackOrder(101, 1, callId).execute().body().error_no == 0);
        // The teacher is read back from the server and parsed into User with a new Gson, so it can
        // be put on the intent.
        User teacher = ApiFactory.getInstance().getApi(UserApi.class).getUser(101, null).execute().body()
                .getResult(new Gson(), User.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherPostCommentActivity.class);
        intent.putExtra("teacher", teacher);
        // before_user is the signed-in user; time 60 is the one-minute lesson, and callid ties the
        // comment to the order above.
        intent.putExtra("before_user", UserManager.getInstance().getUser());
        intent.putExtra("time", 60);
        intent.putExtra("callid", callId);
        intent.putExtra("course_id", 1);
        return open(TeacherPostCommentActivity.class, intent);
    }

    @Test
    public void ratingTheTeacherSavesTheComment() throws Exception {
        TeacherPostCommentActivity screen = afterLesson("lesson-comment");
        settle();
        screen.findViewById(R.id.submit).performClick();
        // Submitting with no rating set is refused with the comment_need_rating toast.
        assertEquals(screen.getString(R.string.comment_need_rating), ShadowToast.getTextOfLatestToast());
        settle(); // lets the bound click listener take clicks again
        // The form is the view of the fragment at R.id.content; the ratings, text and submit below
        // are looked up in it, not in the activity.
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.content).getView();

        Comments comments = new Comments();
        // Registered only around the submit and removed in finally, so a failed wait does not
        // leave it subscribed for later tests.
        EventBus.getDefault().register(comments);
        try {
            ((RatingBar) form.findViewById(R.id.rating_bar1)).setRating(5);
            ((RatingBar) form.findViewById(R.id.rating_bar2)).setRating(4);
            ((RatingBar) form.findViewById(R.id.rating_bar3)).setRating(3);
            ((EditText) form.findViewById(R.id.content)).setText("Clear and friendly");
            form.findViewById(R.id.submit).performClick();
            waitFor(() -> comments.posted != null);
        } finally {
            EventBus.getDefault().unregister(comments);
        }
        // The ratings 5, 4 and 3 give a star_level of 4.0; their mean is (5+4+3)/3 = 4.
        assertEquals(4.0, comments.posted.getComment().commentInfo.star_level, 0.001);
        assertEquals(View.VISIBLE, form.findViewById(R.id.comment_success).getVisibility());
        // The order for this call id now reads comment 1.
        assertEquals(1, CallTest.order("lesson-comment").get("comment").getAsInt());
    }

    @Test
    public void complaintFromCommentScreenIsSaved() throws Exception {
        TeacherPostCommentActivity comment = afterLesson("lesson-complaint");
        // The tap only records the start of the complaint screen, so the recorded intent is opened
        // by hand in the next line.
        comment.findViewById(R.id.right_text).performClick();
        final ComplainActivity screen = open(ComplainActivity.class, CourseTest.next(comment));
        final ListView reasons = (ListView) screen.findViewById(R.id.complain_list);
        waitFor(() -> reasons.getAdapter() != null);
        // Six complaint reasons are listed.
        assertEquals(6, reasons.getAdapter().getCount());

        screen.findViewById(R.id.submit).performClick();
        assertEquals(screen.getString(R.string.complain_choose_reason), ShadowToast.getTextOfLatestToast());
        settle(); // lets the bound click listener take clicks again

        // The ListView has no child rows before a layout pass, so getChildAt(1) needs this first.
        layout(reasons);
        reasons.getChildAt(1).performClick(); // "Came late"
        ((EditText) screen.findViewById(R.id.complain_content)).setText("Ten minutes late");
        screen.findViewById(R.id.submit).performClick();
        // The screen finishes after a successful save, which ends the wait.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.complain_success), ShadowToast.getTextOfLatestToast());
        // Exactly one complaint body is saved; reason row 1 goes out as complaint_ids "11", with
        // fid 101 and the call id, all as JSON strings.
        List<String> saved = server.saved("complaint");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("\"complaint_ids\":\"11\"") && saved.get(0).contains("\"fid\":\"101\"")
                && saved.get(0).contains("\"call_id\":\"lesson-complaint\"") && saved.get(0).contains("Ten minutes late"));
    }
}
