package com.telrilio.videochat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvabex.cloud.util.LoginHelper;
import com.dorlaria.widget.LoadMoreRecycler;
import com.google.gson.Gson;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.stubserver.StubServer;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and Env's setting points at it before the
 * application (StudentContext) starts; the main looper is PAUSED, so waitFor idles it while replies arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded student account of stubs/server/seed.json. */
    protected static final String STUDENT_PHONE = "13800000001";
    protected static final String STUDENT_PASSWORD = "123456";
    protected static final int STUDENT_UID = 201;

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs what a test's last click left queued (ButterKnife re-enables clicks through the main looper), and lets the
     * requests still under way answer: a late answer to this test's token would sign the next test's user out.
     */
    @After
    public void idleLeftovers() throws Exception {
        final Dispatcher calls = appClient().dispatcher();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return calls.runningCallsCount() == 0; }
        });
    }

    /** The HTTP client that the app's APIs call through. */
    protected static OkHttpClient appClient() throws Exception {
        Field client = ApiFactory.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        return (OkHttpClient) client.get(ApiFactory.getInstance());
    }

    /** Idles the main looper until the condition holds (network replies arrive through it), 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending network replies arrive for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Signs the seeded student in the way the login screen does (server, IM, call engine). */
    protected static void signIn() {
        final boolean[] ok = new boolean[1];
        LoginHelper.getInstance().login(RuntimeEnvironment.getApplication(), STUDENT_PHONE, STUDENT_PASSWORD,
                new LoginHelper.LoginCallBack() {
                    public boolean onStart() { return true; }
                    public boolean onUserOk() { return true; }
                    public boolean onIMOk() { return true; }
                    public boolean onCyvabexOk() { ok[0] = true; return true; }
                    public boolean onError(String msg) { throw new AssertionError(msg); }
                    public void mtcLoginOk() { ok[0] = true; }
                    public void mtcLoginDidFail() { throw new AssertionError("call engine login failed"); }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ok[0]; }
        });
    }

    /** The screen an activity started last, or null. */
    protected static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife takes one click per looper pass). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out at 1000 x 2000. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** Lays a list out and answers its row at an adapter position. */
    protected static View row(RecyclerView rv, int pos) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static void clickRow(RecyclerView rv, int pos) {
        click(row(rv, pos));
    }

    /** The list of a screen's LoadMoreRecycler (id recyclerView). */
    protected static RecyclerView list(Activity screen) {
        return ((LoadMoreRecycler) screen.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** The signed-in student as the server has stored it. */
    protected static User serverUser() {
        try {
            ApiResult<User> reply = ApiFactory.getInstance().getApi(UserApi.class)
                    .getUser(STUDENT_UID, "userInfo,avatar,credits").execute().body();
            assertEquals(0, reply.error_no);
            return new Gson().fromJson(reply.result, User.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs an IM user in to the IM stand-in, registering it first when it has no account. */
    protected static void imLogin(final String name, final String password) {
        final int[] code = {-1};
        BasicCallback answer = new BasicCallback() {
            public void gotResult(int responseCode, String responseMessage) { code[0] = responseCode; }
        };
        JMessageClient.login(name, password, answer);
        waitFor(() -> code[0] != -1);
        if (code[0] == 801003) {
            code[0] = -1;
            JMessageClient.register(name, password, answer);
            waitFor(() -> code[0] != -1);
            code[0] = -1;
            JMessageClient.login(name, password, answer);
            waitFor(() -> code[0] != -1);
        }
        assertEquals(0, code[0]);
    }
}
