/*
 * Shows a paged, pull-to-refresh list of followed users and opens a detail screen when one is
 * tapped. initBody binds the views and registers on EventBus. It then attaches a TeacherAdapter to
 * a LoadMoreRecycler, whose page requests go to loadPage. Every response path stops the refresh
 * spinner and reports to the recycler. users mirrors what has been loaded, and a FollowEvent
 * REMOVE drops the matching user from both users and the adapter. The EventBus registration in
 * initBody is paired with the unregistration in onDestroy.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.FollowEvent;
import com.telrilio.videochat.module.teacher.TeacherAdapter;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.utils.SimpleDivider;
import com.dorlaria.widget.LoadMoreRecycler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowActivity extends BaseActivity implements OnItemClickListener {
    private TeacherAdapter adapter;

    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the users received since the last first-page load, and is searched when a follow is
     * removed.
     */
    private List<User> users;

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_follow_list;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tab_me_my_follow);
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        // Registration makes onEvent receive FollowEvent posts. onDestroy must unregister, or the
        // bus keeps this activity reachable.
        EventBus.getDefault().register(this);
        users = new ArrayList<>();
        adapter = new TeacherAdapter(this);
        // Adds a 4dp gap between rows, converted to pixels for the current display.
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(this, 4.0F)));
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int cur_page) {
                loadPage(cur_page);
            }
        });
        mRecyclerView.getFirstPage();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from the first page. The spinner stops when any
                // response arrives, through ensureLoggedIn.
                mRecyclerView.getFirstPage();
            }
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int pos) {
        User user = adapter.getItem(pos);
        // getItem can return null for a position it has no user for, so a tap there does nothing.
        if (user != null) {
            Intent intent = new Intent(this, TeacherDetailActivity.class);
            intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, user);
            intent.putExtra(TeacherDetailActivity.EXTRA_RECHOOSE, true);
            startActivity(intent);
        }
    }

    /**
     * Requests page cur_page, 20 users per page. It asks for followed users (attention 1) of
     * user_type 1, with userInfo, avatar and teacher included.
     */
    private void loadPage(final int cur_page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_type", Integer.toString(1));
        params.put("attention", Integer.toString(1));//是否返回我关注的信息（0或者1）
        params.put("from", "1");
        ApiFactory.getInstance().getApi(UserApi.class).listUsers(cur_page, 20, params, "userInfo,avatar,teacher").enqueue(new ApiCallback<UserList>(UserList.class) {
            public void onSuccess(UserList data) {
                handleUsers(data);
            }

            public void handleUsers(UserList list) {
                ensureLoggedIn();
                // This page's result is appended, so users holds every page loaded so far.
                if (cur_page == 1) {
                    users.clear();
                }
                // A response with no lists leaves users unchanged, and null is still passed to the
                // recycler together with the empty-state text.
                if (list.lists != null) {
                    users.addAll(list.lists);
                }
                mRecyclerView.onDataLoaded(list.lists, "没有数据");
            }

            public void onFailure(String msg) {
                // A failure keeps what is already loaded and only tells the recycler the page
                // failed.
                ensureLoggedIn();
                mRecyclerView.onLoadFailed();
            }

            public void onError(String msg) {
                ensureLoggedIn();
                mRecyclerView.onLoadFailed();
            }
        });
    }

    /**
     * Stops the swipe-refresh indicator only if it is showing. The success, failure and error
     * paths all call it.
     */
    private void ensureLoggedIn() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onEvent(FollowEvent event) {
        if (event.getAction() == FollowEvent.FollowAction.REMOVE) {
            // Only the first user whose uid matches is removed.
            for (User user : users) {
                if (user.userInfo.uid == event.getTargetId()) {
                    users.remove(user);
                    adapter.getData().remove(user);
                    adapter.refresh();
                    // The loop must end right after remove, because continuing a for-each over a
                    // list that was just modified would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
