/*
 * Drives the purchase of the course list opened on menu 381 under menu 38 in two ways. The first
 * goes through the screen's pay panel with the first pay way in the sheet. The second goes through
 * the dialog fragment tagged "micsocourse" that a row tap opens in choose mode, with the second
 * pay way. Each test signs in and counts orders before acting. It then calls openMicroCourse,
 * choosePayWay and assertUnpaidOrderAndNothingGranted in that order, so the final count is
 * compared against that baseline.
 */
package com.telrilio.videochat;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.videochat.activity.CourseListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Job 17: buying a micro-course (menu 381 under 38) from the course list's pay panel and from the pay dialog of a
 * unit. Payment stand-ins answer unpaid, so an unpaid order is created and nothing is granted.
 */
public class CoursePayTest extends AppTest {

    /**
     * Builds the intent with the extras a menu tap carries; chooseMode goes into
     * course_choose_mode. Returns once the list holds exactly one unit and the course_title header
     * has text.
     */
    private static CourseListActivity openMicroCourse(boolean chooseMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class);
        intent.putExtra("menu_id_first", 38);
        intent.putExtra("menu_id_second", 381);
        intent.putExtra("menu_title", "Job interview");
        intent.putExtra("course_choose_mode", chooseMode);
        final CourseListActivity screen = open(CourseListActivity.class, intent);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 1
                && ((TextView) screen.findViewById(R.id.course_title)).getText().length() > 0);
        return screen;
    }

    /** Taps a pay way in the action sheet: 0 Alipay, 1 WeChat. */
    private static void choosePayWay(int index) {
        // The latest dialog is taken to be the pay-way sheet the pay click opened; its buttons are
        // the children of the first child of the content view, so index is a child position.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(index).performClick();
    }

    private static JsonArray orders() throws Exception {
        // Reads one page of up to 50 orders with an empty filter map; the assertion helper uses
        // the size of "lists" and treats get(0) as the new order.
        return ApiFactory.getInstance().getApi(OrderApi.class).listOrders(new HashMap<String, String>(), 1, 50, null)
                .execute().body().result.getAsJsonObject().getAsJsonArray("lists");
    }

    /**
     * ordersBefore must be read before any pay tap, since the condition waits for exactly one more
     * order than that.
     */
    private static void assertUnpaidOrderAndNothingGranted(final int ordersBefore) throws Exception {
        waitFor(() -> orders().size() == ordersBefore + 1);
        JsonObject order = orders().get(0).getAsJsonObject().getAsJsonObject("orderInfo");
        assertEquals("Job interview", order.get("title").getAsString());
        assertEquals(99.0, order.get("money").getAsDouble(), 0.001);
        assertEquals(0, order.get("status").getAsInt());
        // settle comes before the menu query so that is_buy is read after the order flow has run;
        // 0 means the unpaid order unlocked nothing.
        settle();
        assertEquals(0, ApiFactory.getInstance().getApi(CourseApi.class).getCourseMenuInfo(381).execute().body()
                .result.getAsJsonObject().get("is_buy").getAsInt());
    }

    @Test
    public void payPanelCreatesUnpaidAlipayOrder() throws Exception {
        signIn();
        int ordersBefore = orders().size();
        CourseListActivity screen = openMicroCourse(false);
        View panel = screen.findViewById(R.id.pay_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        CheckBox agree = (CheckBox) screen.findViewById(R.id.check);
        // The pay button's enabled state matches the checkbox whatever its start value, so
        // checking it is what lets the pay click below take effect.
        assertEquals(agree.isChecked(), screen.findViewById(R.id.pay).isEnabled());
        agree.setChecked(true);
        screen.findViewById(R.id.pay).performClick();
        choosePayWay(0);
        assertUnpaidOrderAndNothingGranted(ordersBefore);
        // The panel is still shown after the unpaid order, because menu 381 is still not bought.
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void unitPayDialogCreatesUnpaidWeChatOrder() throws Exception {
        signIn();
        int ordersBefore = orders().size();
        CourseListActivity screen = openMicroCourse(true);
        clickRow(list(screen), 0);
        // The fragment is looked up by the tag spelled "micsocourse"; the wait gives the row tap
        // time to add it.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("micsocourse") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("micsocourse");
        CheckBox agree = (CheckBox) dialog.getDialog().findViewById(R.id.check);
        assertEquals(agree.isChecked(), dialog.getDialog().findViewById(R.id.pay).isEnabled());
        agree.setChecked(true);
        dialog.getDialog().findViewById(R.id.pay).performClick();
        // Index 1 picks WeChat, so the same order checks now cover the second pay way.
        choosePayWay(1);
        assertUnpaidOrderAndNothingGranted(ordersBefore);
    }
}
