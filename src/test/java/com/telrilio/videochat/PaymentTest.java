/*
 * Checks the payment screens against the server. Recharging through either pay method only creates
 * unpaid orders and leaves the balance as it was. A package code opens its package, while an
 * unknown code is refused. A server-side credit appears in the bill list, and a redeemed package
 * is listed and leads to its course list. The redeem, text and orders helpers are shared; orders
 * reads the student's orders straight from the order API, so counts can be compared before and
 * after screen actions.
 */
package com.telrilio.videochat;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.ExchangePromotionCodeActivity;
import com.telrilio.videochat.activity.MyAccountActivity;
import com.telrilio.videochat.activity.MyBillActivity;
import com.telrilio.videochat.activity.MyTaocanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29-32: recharging the balance (unpaid), redeeming a package code, the bills and the packages. */
public class PaymentTest extends AppTest {

    @Test
    public void rechargeCreatesUnpaidOrdersAndCreditsNothing() {
        signIn();
        // Balance and order count are taken before any screen action, so the later checks compare
        // against the starting state.
        float balance = serverUser().credits.credits;
        int orders = orders().size();
        MyAccountActivity account = open(MyAccountActivity.class, null);
        final RecyclerView grid = (RecyclerView) account.findViewById(R.id.recharge_list);
        // The recharge grid fills asynchronously; all four options must be there before position 1
        // is clicked.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Without a layout pass, findViewHolderForAdapterPosition would find no holder to click.
        layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, account.findViewById(R.id.recharge_intro_group).getVisibility());
        // Position 1 is the 100 option with a bonus of 10, and its intro group becomes visible
        // showing "100 + 10".
        assertEquals("100 + 10", text(account, R.id.recharge_intro));

        click(account.findViewById(R.id.recharge_alipay));
        // Each pay button must add exactly one order; waiting on the count after each click keeps
        // the second click from overlapping the first.
        waitFor(() -> orders().size() == orders + 1);
        click(account.findViewById(R.id.recharge_wxpay));
        waitFor(() -> orders().size() == orders + 2);
        settle();
        // orders() lists newest first, so the first two entries are the two orders just made; each
        // must be for 100 with status 0.
        for (Order o : orders().subList(0, 2)) {
            assertEquals(100f, o.orderInfo.money, 0.001);
            assertEquals(0, o.orderInfo.status);
        }
        // The server balance and the displayed "¥" amount both still equal the starting balance,
        // so nothing was credited.
        assertEquals(balance, serverUser().credits.credits, 0.001);
        assertEquals("¥" + balance, text(account, R.id.account_money));
    }

    @Test
    public void packageCodeOpensThePackageAndUnknownCodeIsRefused() {
        signIn();
        MyAccountActivity account = open(MyAccountActivity.class, null);
        click(account.findViewById(R.id.exchange_promotion_code));
        assertEquals(ExchangePromotionCodeActivity.class.getName(), nextScreen(account));

        // An unknown code shows the server's message as a toast, and the redeem screen stays open.
        final ExchangePromotionCodeActivity exchange = redeem("NO-SUCH-CODE");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        // A valid code finishes the redeem screen and leaves a dialog whose detail text starts
        // with the package's expected line.
        final ExchangePromotionCodeActivity exchange2 = redeem("PKG-STARTER-01");
        waitFor(() -> exchange2.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.detail)).getText().toString().startsWith("Starter已开通10小时"));
        // The dialog's go button starts the course list from the account screen with
        // menu_id_second 11, and also finishes the account screen.
        dialog.findViewById(R.id.go).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("menu_id_second", 0));
        assertTrue(account.isFinishing());
    }

    @Test
    public void billsListThePaidRecharge() {
        // Credits 50 on the server before sign-in, so the bill list has a recharge row of "+50.00"
        // to show.
        server.credit(STUDENT_UID, 50);
        signIn();
        MyBillActivity bills = open(MyBillActivity.class, null);
        final ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                bills.findViewById(R.id.listview)).getRefreshableView();
        // Waits until the adapter holds more rows than its headers and footers, then renders the
        // first data row, at index getHeaderViewsCount().
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Recharge", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    public void packagesListTheRedeemedPackage() throws Exception {
        signIn();
        // Redeems through the API directly, so the package list has an entry without going through
        // the redeem screen; error_no 0 means accepted.
        assertEquals(0, ApiFactory.getInstance().getApi(TaocanApi.class).generatePackage("PKG-STARTER-02").execute().body().error_no);
        MyTaocanActivity packages = open(MyTaocanActivity.class, null);
        final RecyclerView list = list(packages);
        // Waits for more than one item, then checks that position 0 is the Starter package.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Starter", ((TextView) row.findViewById(R.id.course_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("menu_id_second", 0));
    }

    /** Opens the redeem screen on its package tab and sends the code. */
    private static ExchangePromotionCodeActivity redeem(String code) {
        ExchangePromotionCodeActivity exchange = open(ExchangePromotionCodeActivity.class, null);
        TabLayout tabs = (TabLayout) exchange.findViewById(R.id.tabs);
        // Tab index 1 is the package tab; the code goes into promotion_code_input after it is
        // selected.
        tabs.getTabAt(1).select();
        ((EditText) exchange.findViewById(R.id.promotion_code_input)).setText(code);
        click(exchange.findViewById(R.id.promotion_code_send));
        return exchange;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The student's orders on the server, newest first. */
    private static List<Order> orders() {
        // Asks for page 1 with up to 100 of the student's orders; the reply's result is then
        // parsed by Gson into OrderList.
        try {
            ApiResult<OrderList> reply = ApiFactory.getInstance().getApi(OrderApi.class)
                    .listOrders(Collections.singletonMap("uid", String.valueOf(STUDENT_UID)), 1, 100, "orderInfo").execute().body();
            return new Gson().fromJson(reply.result, OrderList.class).lists;
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so the waitFor lambdas that call orders()
            // need no checked-exception handling.
            throw new AssertionError(e);
        }
    }
}
