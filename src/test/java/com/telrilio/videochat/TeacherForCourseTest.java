/*
 * Tests the teacher list for one course unit, reached through the unit list as a user would reach
 * it. teachersForCourse opens the units, clicks the first row, opens the started intent and waits
 * for three teachers. callScreen drains the application's started-activity queue looking for the
 * call screen. The @After hook ends any call the delegate holds, so none carries over into the
 * next test.
 */
package com.telrilio.videochat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvabex.cloud.juscall.MtcCallDelegate;
import com.dorlaria.widget.LoadMoreRecycler;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.activity.CallJustActivity;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.activity.TeacherForCourseActivity;
import com.telrilio.videochat.module.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 19: the teachers for a course, and starting a lesson call from that list. */
public class TeacherForCourseTest extends AppTest {

    /** Opens the teachers of a course unit the way the unit list does (its first unit, "Greetings" of menu 11). */
    static TeacherForCourseActivity teachersForCourse() {
        CourseListActivity units = CourseTest.openUnits(1, 11, "Starter");
        clickRow(list(units), 0);
        TeacherForCourseActivity teachers = open(TeacherForCourseActivity.class, CourseTest.next(units));
        final RecyclerView rv = list(teachers);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        return teachers;
    }

    /** The call screen the call engine delegate asked for, or null. */
    static Intent callScreen() {
        Intent next;
        // Pops started intents until it finds the call screen's or the queue runs empty. Intents
        // for other screens are discarded on the way, so a later call sees only later starts.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (CallJustActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @After
    public void dropPendingCall() {
        // Runs after each test whether it passed or failed, so a call started by one test is not
        // left pending for the next.
        MtcCallDelegate.term();
    }

    @Test
    public void teacherRowOpensProfileWithCourse() {
        signIn();
        TeacherForCourseActivity teachers = teachersForCourse();
        clickRow(list(teachers), 0);
        Intent detail = CourseTest.next(teachers);
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Anna", ((User) detail.getParcelableExtra(TeacherDetailActivity.EXTRA_TEACHER)).userInfo.user_name);
        assertEquals("Greetings", ((Course) detail.getParcelableExtra("course_entity")).courseInfo.title);
    }

    @Test
    public void callNeedsBalanceThenOpensCallScreen() {
        signIn();
        TeacherForCourseActivity teachers = teachersForCourse();
        // With no credits, the call button must stop at the no-time toast and start no call
        // screen.
        row(list(teachers), 0).findViewById(R.id.btn_call).performClick();
        final String noTime = teachers.getString(R.string.call_no_time);
        waitFor(() -> noTime.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(callScreen());

        // After a credit of 100, the same button must get past the balance check. callScreen is
        // polled inside waitFor, and the hit is kept in call[0] because the lambda can only write
        // through an effectively final array.
        server.credit(STUDENT_UID, 100);
        row(list(teachers), 0).findViewById(R.id.btn_call).performClick();
        final Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = callScreen()) != null);
        assertEquals("t_101", call[0].getStringExtra(MtcCallDelegate.EXTRA_PEER_URI));
        assertEquals("Anna", call[0].getStringExtra(MtcCallDelegate.EXTRA_PEER_DISPLAY_NAME));
    }

    @Test
    public void searchFromTheListCallsTheTeacherFound() {
        signIn();
        TeacherForCourseActivity teachers = teachersForCourse();
        click(teachers.findViewById(R.id.right_text));
        // The search opened from this list keeps the call button's balance check. The student
        // still has no credits, so calling the first hit must show the same no-time toast.
        SearchActivity search = open(SearchActivity.class, CourseTest.next(teachers));
        ((TextView) search.findViewById(R.id.et_search)).setText("ielts");
        final RecyclerView results = ((LoadMoreRecycler) search.findViewById(R.id.list_search_result)).getRecyclerView();
        waitFor(() -> !TeacherTest.names(results).isEmpty());
        row(results, 0).findViewById(R.id.btn_call).performClick();
        final String noTime = search.getString(R.string.call_no_time);
        waitFor(() -> noTime.equals(ShadowToast.getTextOfLatestToast()));
    }
}
