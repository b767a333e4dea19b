/*
 * Tests the lesson-record screens against the server. Before each test, lesson() signs in, credits
 * the student, and starts and ends an order for a fresh call id, so each test has one more lesson
 * than the one before. The static counters lessons and shown track how many lessons exist and how
 * many the list should show, and openList waits for exactly that count. The tests delete a record
 * by long press, open a detail, upload and play a recording, read a teacher's review, and check
 * the leaderboard. The review test registers itself on the EventBus to catch the unread count.
 */
package com.telrilio.videochat;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.Env;
import com.telrilio.base.adapter.RankingFragmentPagerAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.biz.pojo.UploadToken;
import com.telrilio.biz.sql.db.Record;
import com.telrilio.biz.sql.manager.RecordDBManager;
import com.telrilio.videochat.activity.MyRankActivity;
import com.telrilio.videochat.activity.MyReviewsActivity;
import com.telrilio.videochat.activity.MyReviewsWebActivity;
import com.telrilio.videochat.activity.RecordDetailActivity;
import com.telrilio.videochat.activity.RecordListActivity;
import com.telrilio.videochat.service.PlayerService;
import com.tools.util.StorageUtil;

import de.greenrobot.event.EventBus;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33-36: lesson records (list, delete, detail with slides and share), teachers' reviews, the leaderboard. */
public class RecordTest extends AppTest {

    /**
     * lessons numbers the call ids, so each id in the run is unique; shown is how many records the
     * list should hold and drops when a test deletes one. Both are static because JUnit makes a
     * new instance for each test method.
     */
    private static int lessons, shown;
    /** The newest lesson, first in the list. */
    private String callId;
    /**
     * Set by onEvent from a ReviewNumEvent; it stays null until that event arrives.
     */
    private String reviewNum;

    /** A finished lesson with teacher 101 on course 1, started and ended the way the call screen does. */
    @Before
    public void lesson() throws Exception {
        signIn();
        // Pre-increment: the first lesson gets call-rec-1, the second call-rec-2.
        callId = "call-rec-" + (++lessons);
        shown++;
        server.credit(STUDENT_UID, 50);
        OrderApi api = ApiFactory.getInstance().getApi(OrderApi.class);
        // Starts the order for this call on course 1 between the student and teacher 101; error_no
        // 0 means the server accepted it.
        assertEquals(0, api.startMajorOrder(callId, 1, STUDENT_UID, 101, 2, 0).execute().body().error_no);
        // Ends the same call as teacher 101 on course 1, so the list sees the lesson as finished.
        assertEquals(0, api.endBackOrder(101, 1, callId).execute().body().error_no);
    }

    private static RecordListActivity openList() {
        final RecordListActivity list = open(RecordListActivity.class, null);
        waitFor(new Callable<Boolean>() {
            // Requires the count to equal shown exactly, so a list that still lacks the newest
            // lesson keeps the wait going.
            public Boolean call() { return list.adapter.getCount() == shown; }
        });
        return list;
    }

    @Test
    public void longPressDeletesTheRecordEverywhere() throws Exception {
        // Makes a local record row and an aac file named after the call id first, so the deletion
        // can be checked to remove both.
        RecordDBManager.getInstance().insertOrReplace2(new Record(callId, "x", new Date()));
        File recording = new File(StorageUtil.getStorageDir(), "record" + callId + ".aac");
        assertTrue(recording.createNewFile());

        final RecordListActivity list = openList();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        // Position 1 is used as the newest row, the one for callId, below the list's header.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return list.adapter.getCount() == shown - 1; }
        });
        // Keeps the counter in step, so the openList calls of later tests wait for the lowered
        // count.
        shown--;

        assertNull(RecordDBManager.getInstance().load2(callId));
        assertFalse(recording.exists());
        // Server orders filtered by the student's uid and handle_id 2 must now number shown, so
        // the deleted lesson is gone on the server as well.
        HashMap<String, String> mine = new HashMap<>();
        mine.put("uid", String.valueOf(STUDENT_UID));
        mine.put("handle_id", "2");
        assertEquals(shown, ApiFactory.getInstance().getApi(OrderApi.class).listOrders(mine, 1, 20, "orderInfo")
                .execute().body().getResult(new Gson(), OrderList.class).lists.size());
    }

    @Test
    public void rowOpensDetailWithTheCourseSlides() {
        RecordListActivity list = openList();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        layout(lv);
        // layout() is needed for getChildAt(1) to exist, and the click must start
        // RecordDetailActivity.
        assertTrue(lv.performItemClick(lv.getChildAt(1), 1, 0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());

        RecordDetailActivity screen = open(RecordDetailActivity.class, detail);
        final TextView total = (TextView) screen.findViewById(R.id.total_page);
        // The page total arrives asynchronously; "/2" means the course has two slides.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return "/2".equals(total.getText().toString()); }
        });
        assertEquals("Greetings", ((TextView) screen.findViewById(R.id.course_title)).getText().toString());
        assertEquals("Anna", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());
        // no recording: no player and no share choice
        assertEquals(View.GONE, screen.findViewById(R.id.control_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.share_check).getVisibility());

        // Sharing reaches the share panel, which the stand-in answers with cancel: nothing is reported.
        screen.findViewById(R.id.share_btn).performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedRecordingPlaysAndIsKeptLocally() throws Exception {
        // The rows are bound before the recording comes, and again once the list is pulled down.
        final RecordListActivity list = openList();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        layout(lv);
        // The call screen uploads its recording with a call upload token; here the file goes straight to the server.
        UploadToken up = ApiFactory.getInstance().getApi(CommonApi.class)
                .getUploadTokenForCall(76, "rec.aac", 101, callId).execute().body().getResult(new Gson(), UploadToken.class);
        // Builds a multipart form with the upload token, the key and a five-byte "AUDIO" file, and
        // posts it to the server's upload path.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", up.uploadtoken).addFormDataPart("key", up.key)
                .addFormDataPart("file", "rec.aac", RequestBody.create(MediaType.parse("audio/aac"), "AUDIO".getBytes())).build();
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "upload").post(form).build())
                .execute().isSuccessful());

        // Pulling down reloads the orders; the wait ends once the newest row carries a recordUrl.
        list.onPullDownToRefresh(null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !TextUtils.isEmpty(list.adapter.getItem(0).orderInfo.recordUrl); }
        });
        layout(lv);
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        String url = detail.getStringExtra("recordPath");
        // The detail intent's recordPath must be the server's file URL for the uploaded key.
        assertEquals(server.baseUrl() + "file/" + up.key, url);

        // Registers a 5000 ms duration with no preparation delay for that URL, so the shadow media
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Binding PlayerService returns the binder of a service set up by Robolectric, so the
        // detail screen's bind reaches a real service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class),
                Robolectric.setupService(PlayerService.class).onBind(null));
        RecordDetailActivity screen = open(RecordDetailActivity.class, detail);
        final SeekBar bar = (SeekBar) screen.findViewById(R.id.player_seekbar);
        final File local = new File(StorageUtil.getStorageDir(), "record" + callId + ".aac");
        // A seek bar max of 5000 shows the duration came through, and a stored record shows the
        // file was kept locally.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return bar.getMax() == 5000 && RecordDBManager.getInstance().load2(callId) != null; }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.player_pause_play).getVisibility());
        assertEquals(local.getAbsolutePath(), RecordDBManager.getInstance().load2(callId).getValue());
        // The local copy holds exactly the uploaded bytes.
        assertEquals("AUDIO", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));

        // With a recording the share box starts ticked and sharing asks type 2; unticked it asks type 1.
        final List<String> types = new ArrayList<>();
        // Takes the app client's first interceptor, so the wrapper below can hand each request on
        // to it.
        final Interceptor token = appClient().interceptors().get(0);
        // Rebuilds the API client with an interceptor that notes the type query of every
        // /share/endcall request before delegating.
        ApiFactory.getInstance().build(RuntimeEnvironment.getApplication(), new Interceptor() {
            public Response intercept(Chain chain) throws IOException {
                if (chain.request().url().encodedPath().endsWith("/share/endcall")) types.add(chain.request().url().queryParameter("type"));
                return token.intercept(chain);
            }
        });
        CheckBox box = (CheckBox) screen.findViewById(R.id.share_check);
        assertTrue(box.isShown() && box.isChecked());
        // Shares once with the box ticked, then unticks it and shares again; the types must arrive
        // in the order "2", then "1".
        click(screen.findViewById(R.id.share_btn));
        box.performClick();
        click(screen.findViewById(R.id.share_btn));
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return types.size() == 2; }
        });
        assertEquals(Arrays.asList("2", "1"), types);
    }

    /** Teacher 101 signs in on the server and writes a review of the newest lesson. */
    private int teacherReview() throws Exception {
        // Signs teacher 101 in over plain HTTP and takes the token from the token object nested in
        // the result.
        String token = post("user/login", "loginname=13900000101&password=teach101&fields=token")
                .getAsJsonObject("token").get("token").getAsString();
        // Creates a review of type 1 for the student on course 1 and this call, then saves its
        // performance and pronunciation fields.
        int id = post("review/create?token=" + token, "uid=" + STUDENT_UID + "&type=1&course_id=1&call_id=" + callId)
                .get("review_id").getAsInt();
        post("review/save?token=" + token, "review_id=" + id + "&performance=Good&pronunciation=Clear");
        return id;
    }

    /**
     * Posts a form-urlencoded body and parses the JSON reply. It fails with the whole reply as its
     * message unless error_no is 0, and returns the result object.
     */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("error_no").getAsInt());
        return answer.getAsJsonObject("result");
    }

    /**
     * EventBus calls this while the test is registered and stores the unread count it carries.
     */
    public void onEvent(ReviewNumEvent event) {
        reviewNum = event.getReviewNum();
    }

    @Test
    public void teacherReviewOpensAsWebPageAndCountsUnread() throws Exception {
        int id = teacherReview();
        MyReviewsActivity reviews = open(MyReviewsActivity.class, null);
        final RecyclerView rv = list(reviews);
        waitFor(new Callable<Boolean>() {
            // Exactly one review is expected, the one teacherReview wrote.
            public Boolean call() { return ((BaseRecyclerAdapter) rv.getAdapter()).getData().size() == 1; }
        });
        layout(rv);
        rv.getChildAt(0).performClick();
        Intent web = shadowOf(reviews).getNextStartedActivity();
        assertEquals(MyReviewsWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(id, web.getIntExtra("review_id", 0));

        // Registered only around the web page and unregistered in finally, so a failed assertion
        // does not leave the test on the bus.
        EventBus.getDefault().register(this);
        try {
            MyReviewsWebActivity page = open(MyReviewsWebActivity.class, web);
            WebView view = (WebView) page.findViewById(R.id.call_foreign_web);
            // The page loaded must be the environment's comment address, with the current token
            // and the review id as query parameters.
            assertEquals(Env.getEnv().ishow_foreign_comment + "?token=" + TokenUtil.getToken().token + "&id=" + id,
                    shadowOf(view).getLastLoadedUrl());
            // Reports the page as finished loading, after which a ReviewNumEvent carrying "1" is
            // awaited.
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            waitFor(new Callable<Boolean>() {
                public Boolean call() { return reviewNum != null; }
            });
            assertEquals("1", reviewNum);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void leaderboardShowsMyRank() {
        MyRankActivity rank = open(MyRankActivity.class, null);
        // settle() lets the pager create its two fragments before their views are read.
        settle();
        // Day and week pages: the lesson of today puts me first on both.
        RankingFragmentPagerAdapter pages = (RankingFragmentPagerAdapter) ((ViewPager) rank.findViewById(R.id.ranking_viewpager)).getAdapter();
        assertEquals(2, pages.getCount());
        for (int i = 0; i < 2; i++) {
            final View page = pages.getItem(i).getView();
            // my_score may not exist until the page view is built, so a null view keeps the wait
            // going rather than failing.
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    TextView score = (TextView) page.findViewById(R.id.my_score);
                    return score != null && "第1名".equals(score.getText().toString());
                }
            });
            // Both the day page and the week page must name Tom as first.
            assertEquals("Tom", ((TextView) page.findViewById(R.id.first_name)).getText().toString());
        }
    }
}
