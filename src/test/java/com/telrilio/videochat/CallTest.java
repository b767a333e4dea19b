/*
 * Runs one lesson call from the teacher list to its end and checks the order the server records
 * for it. The test redeems a level package and opens the teachers for a course. It taps the first
 * row's call button, waits for the call intent and opens the call screen with it. It polls order
 * until the screen has a call id and the server holds that order. It then advances the looper for
 * the countdown, taps the end button and checks that the order's status goes from 0 to 1.
 */
package com.telrilio.videochat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.pojo.Order;
import com.telrilio.videochat.activity.CallJustActivity;
import com.telrilio.videochat.activity.TeacherForCourseActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: the lesson call screen. The call engine stand-in has no remote side, so the call rings and never talks:
 * the screen opens ringing, the lesson order is started on the server (a level-package lesson, pay type 1), and
 * the end button ends the call, closes the order and the screen.
 */
public class CallTest extends AppTest {

    /**
     * Returns the call's orderInfo, or null while the server replies with a nonzero error_no, so
     * waitFor can poll until the order exists.
     */
    static JsonObject order(String callId) throws Exception {
        ApiResult<Order> r = ApiFactory.getInstance().getApi(OrderApi.class).getOrder(0, callId, null).execute().body();
        return r.error_no != 0 ? null : r.result.getAsJsonObject().getAsJsonObject("orderInfo");
    }

    @Test
    public void levelPackageLessonRingsAndEnds() throws Exception {
        CourseTest.redeem("PKG-STARTER-01");
        TeacherForCourseActivity teachers = TeacherForCourseTest.teachersForCourse();
        row(list(teachers), 0).findViewById(R.id.btn_call).performClick();
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = TeacherForCourseTest.callScreen()) != null);

        final CallJustActivity call = open(CallJustActivity.class, intent[0]);
        waitFor(() -> call.mCallId != null && order(call.mCallId) != null);
        assertEquals("Anna", call.mTxtName.getText().toString());
        assertEquals(call.getString(R.string.call1_state_ringing), call.mTxtState.getText().toString());
        assertEquals(View.GONE, call.findViewById(R.id.call_board).getVisibility());
        // After one second of looper time the countdown text shows 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(call.getString(R.string.call_count_down, 59),
                ((TextView) call.findViewById(R.id.call_count_down)).getText().toString());
        JsonObject started = order(call.mCallId);
        assertEquals(0, started.get("status").getAsInt());
        assertEquals(2, started.get("taocan").getAsInt());

        endButton(call).performClick();
        waitFor(call::isFinishing);
        assertEquals(1, order(call.mCallId).get("status").getAsInt());
        assertNull(CourseTest.next(call));
    }

    /**
     * The end button is found by its text among the children of call_operation.
     */
    private static View endButton(CallJustActivity call) {
        ViewGroup operation = (ViewGroup) call.findViewById(R.id.call_operation);
        for (int i = 0; i < operation.getChildCount(); i++) {
            View v = operation.getChildAt(i);
            if (v instanceof TextView && call.getString(R.string.call1_end).contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no end button");
    }
}
