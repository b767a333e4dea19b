/*
 * Tests the teacher tab, the search and the teacher profile against the test server's teachers.
 * openTeacherTab signs in, opens the tabs and waits for the paged list. names reads user names off
 * any list whose adapter is a BaseRecyclerAdapter of User. The two openProfile helpers open
 * TeacherDetailActivity from an IM name or an intent and wait until it is loaded; other tests in
 * the package reuse them. The fields tabs and tab are set only by openTeacherTab, and teacherList
 * reads tab.
 */
package com.telrilio.videochat;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpResult;
import com.dorlaria.widget.LoadMoreRecycler;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.activity.PlayerActivity;
import com.telrilio.biz.api.CommentApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.module.search.SearchActivity;
import com.telrilio.videochat.module.teacher.TeacherFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-10: the teacher tab (gold teachers, paged list, filter drawer), the search, a teacher's profile and comments. */
public class TeacherTest extends AppTest {

    /**
     * Casts each adapter item to User, so a list of any other type throws ClassCastException. The
     * order follows the adapter's data, which is what the string comparisons such as "[x, y]"
     * depend on.
     */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object u : ((BaseRecyclerAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((User) u).userInfo.user_name);
        return out;
    }

    private TabActivity tabs;
    private View tab;

    /**
     * Reaches the RecyclerView inside the LoadMoreRecycler afresh on each call, so it still works
     * after the tab reloads. openTeacherTab must run first, or tab is null.
     */
    private RecyclerView teacherList() {
        return ((LoadMoreRecycler) tab.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private void openTeacherTab() {
        signIn();
        tabs = open(TabActivity.class, null);
        // Finds the teacher fragment by its class-name tag and keeps its root view; every later
        // lookup in the tab goes through this view.
        tab = tabs.getSupportFragmentManager().findFragmentByTag(TeacherFragment.class.getName()).getView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return teacherList().getAdapter().getItemCount() > 0; }
        });
    }

    @Test
    public void tabShowsGoldTeachersAndTheRestOpensAProfile() {
        openTeacherTab();
        List<String> gold = names((RecyclerView) tab.findViewById(R.id.list_gold_teacher));
        assertEquals("[Anna, Ben]", gold.toString());
        // gold teachers are left out of the paged list
        assertEquals("[Carla]", names(teacherList()).toString());
        // Row 0 of the paged list must open uid 103, and row 1 of the gold list must open uid 102.
        // Each click has to pass the User of its own row.
        clickRow(teacherList(), 0);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, ((User) next.getParcelableExtra(TeacherDetailActivity.EXTRA_TEACHER)).userInfo.uid);
        clickRow((RecyclerView) tab.findViewById(R.id.list_gold_teacher), 1);
        next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(102, ((User) next.getParcelableExtra(TeacherDetailActivity.EXTRA_TEACHER)).userInfo.uid);
    }

    @Test
    public void filterDrawerFollowedOnlyEmptiesTheList() {
        openTeacherTab();
        click(tab.findViewById(R.id.btn_filter));
        View follow = tabs.filterView.findViewById(R.id.list_follow);
        // Row 0 of the follow list is taken to be the followed-only option. Once it is confirmed,
        // the list must reload empty and the no-data toast must show.
        clickRow((RecyclerView) follow.findViewById(R.id.recycleView), 0);
        click(tabs.filterView.findViewById(R.id.btn_confirm));
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return teacherList().getAdapter().getItemCount() == 0; }
        });
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherListErrorAnswerFinishesOnce() {
        final int[] finished = {0};
        HttpCallback<UserList> callback = new HttpCallback<UserList>() {
            protected void onSuccess(Call<HttpResult<UserList>> call, UserList result) { }
            protected void onFinish() { finished[0]++; }
        };
        // Feeds a 500 answer straight into onResponse with a null Call. onSuccess does nothing
        // here, so the count shows that onFinish runs exactly once on an error answer, not zero
        // times or twice.
        callback.onResponse(null, Response.<HttpResult<UserList>>error(500, ResponseBody.create(null, "down")));
        assertEquals(1, finished[0]);
    }

    @Test
    public void searchFindsTeacherAndOpensHerProfile() {
        openTeacherTab();
        click(tab.findViewById(R.id.searchView));
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The tab only records the search intent, so the test opens it itself to get a live
        // SearchActivity.
        SearchActivity search = open(SearchActivity.class, next);
        ((TextView) search.findViewById(R.id.et_search)).setText("ielts");
        final RecyclerView results = ((LoadMoreRecycler) search.findViewById(R.id.list_search_result)).getRecyclerView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !names(results).isEmpty(); }
        });
        assertEquals("[Anna]", names(results).toString());
        clickRow(results, 0);

        // job 10: the profile, opened with the teacher of the result row
        TeacherDetailActivity detail = openProfile(shadowOf(search).getNextStartedActivity());
        assertEquals("Anna", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("评价(0)", ((TextView) detail.findViewById(R.id.tv_tab_comment)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_start).isEnabled());
        // the grid: the profile text, then the intro video
        RecyclerView gallery = (RecyclerView) detail.findViewById(R.id.gallery_list);
        // There are two cells: the profile text at position 0 and the intro video at position 1.
        // Clicking row 1 must therefore start PlayerActivity with a url ending in video/101.mp4.
        assertEquals(2, gallery.getAdapter().getItemCount());
        clickRow(gallery, 1);
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("video/101.mp4"));
    }

    @Test
    public void searchShowsRecommendedTeachersBeforeTyping() {
        signIn();
        // Opened with no intent and no text typed, so the result list stays GONE and the recommend
        // layout fills in instead.
        SearchActivity search = open(SearchActivity.class, null);
        assertEquals(View.GONE, search.findViewById(R.id.list_search_result).getVisibility());
        final View recommend = search.findViewById(R.id.layout);
        final RecyclerView list = (RecyclerView) recommend.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return list.getAdapter().getItemCount() > 0; }
        });
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertEquals(3, names(list).size());
        assertEquals(View.VISIBLE, row(list, 0).getVisibility());
        clickRow(list, 0);
        assertEquals(TeacherDetailActivity.class.getName(), nextScreen(search));
    }

    @Test
    public void profileListsStudentComments() throws Exception {
        signIn();
        // Saves a 4-star comment for teacher 103 through CommentApi, synchronously via execute(),
        // so the comment exists on the server before the profile loads.
        HashMap<String, String> comment = new HashMap<>();
        comment.put("fid", "103");
        comment.put("content", "Very patient");
        comment.put("star_level", "4");
        ApiFactory.getInstance().getApi(CommentApi.class).saveComment(comment).execute();
        TeacherDetailActivity detail = openProfile("103");
        // the intro tab of a teacher without a video: the profile text and an empty video cell
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.gallery_list)).getAdapter().getItemCount());
        // The comment list is checked only after switching to the comment tab. Its count now reads
        // 1, and row 0 carries the commenter's name and text.
        click(detail.findViewById(R.id.tv_tab_comment));
        ListView comments = (ListView) detail.findViewById(R.id.list_comment);
        assertEquals(View.VISIBLE, comments.getVisibility());
        assertEquals("评价(1)", ((TextView) detail.findViewById(R.id.tv_tab_comment)).getText().toString());
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("Tom", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("Very patient", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
    }

    /** Opens a teacher's profile the way the chat menu does (its IM name). */
    static TeacherDetailActivity openProfile(String imName) {
        // EXTRA_UID carries the IM name as a String, so the profile must resolve the teacher from
        // it, for example "103" in the comment test.
        Intent intent = new Intent();
        intent.putExtra(TeacherDetailActivity.EXTRA_UID, imName);
        return openProfile(intent);
    }

    /** Opens a teacher's profile and waits until the profile and its comments are loaded. */
    static TeacherDetailActivity openProfile(Intent intent) {
        final TeacherDetailActivity detail = open(TeacherDetailActivity.class, intent);
        // the loading dialog stays up until the profile has come
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are needed. The dialog closing marks the profile as loaded, and
                // a "(" in the comment tab label, for example one ending in (0), marks the comment
                // count as filled in.
                return !loading.isShowing()
                        && ((TextView) detail.findViewById(R.id.tv_tab_comment)).getText().toString().contains("(");
            }
        });
        return detail;
    }
}
