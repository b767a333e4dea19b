/*
 * Lists the user's reviews in a load-more recycler with swipe-to-refresh and opens a tapped review
 * in MyReviewsWebActivity. It also deletes a review chosen from its context menu. The recycler
 * drives paging by handing a page number to loadReviews, and every response stops the swipe
 * spinner. The activity stays registered on the default EventBus for its whole life. Any
 * ReviewNumEvent therefore reloads page 1, including the one loadUnreadReviewNum posts after an
 * unread review is deleted.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.ReviewList;
import com.telrilio.biz.pojo.ReviewObject;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.MyReviewAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.utils.SimpleDivider;
import com.dorlaria.widget.LoadMoreRecycler;

import de.greenrobot.event.EventBus;

public class MyReviewsActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;
    private MyReviewAdapter adapter;
    User user;
    /**
     * Related data requested with each review. The same string is passed on to the detail screen
     * as the fields extra.
     */
    String reviewFields = "reviewInfo,user.userInfo,user.avatar,order.orderInfo,course.courseInfo";

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_foreign;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_foreign);
    }

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // The registration is undone in onDestroy, so events stop reaching the activity once it is
        // destroyed.
        user = UserManager.getInstance().getUser();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        adapter = new MyReviewAdapter(this);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(this, 4.0f)));
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(this);
        // The recycler supplies the page number, so this activity keeps no page counter of its
        // own.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadReviews(page);
            }
        });
        // Initial load. Swipe-to-refresh below goes through the same getFirstPage call.
        mRecyclerView.getFirstPage();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.getFirstPage();
            }
        });
    }

    /**
     * Fetches one page of reviews, passing the fixed arguments and the update_time value to the
     * API as they stand. On success the rows and the empty-list text go to the recycler. Failure
     * and error both mark the load as failed.
     */
    private void loadReviews(int page) {
        ApiFactory.getInstance().getApi(ReviewApi.class)
                .listReviews(2,
                        page,
                        20,
                        reviewFields,
                        1,
                        "update_time")
                .enqueue(new ApiCallback<ReviewList>(ReviewList.class) {

                    @Override
                    public void onSuccess(ReviewList data) {
                        handleReviews(data);
                    }

                    public void handleReviews(ReviewList data) {
                        hideRefreshing();
                        mRecyclerView.onDataLoaded(data.lists,
                                "\u6ca1\u6709\u6570\u636e");
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        hideRefreshing();
                        mRecyclerView.onLoadFailed();
                    }

                    @Override
                    public void onError(String errMsg) {
                        hideRefreshing();
                        mRecyclerView.onLoadFailed();
                    }
                });

    }

    View.OnCreateContextMenuListener contextMenuListener = new View.OnCreateContextMenuListener() {
        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

            {
                contextMenu.add(0, 1, 0, getString(R.string.str_delete));
            }
        }
    };

    /**
     * Clears the spinner only when it is showing, since load-more pages also end here without any
     * swipe.
     */
    private void hideRefreshing() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i) {
        ReviewObject reviewObject = (ReviewObject) adapter.getItem(i);
        Intent intent = new Intent(MyReviewsActivity.this, MyReviewsWebActivity.class);
        intent.putExtra("fields", reviewFields);
        intent.putExtra("review_id",reviewObject.reviewInfo.id);
        intent.putExtra("review",reviewObject.reviewInfo);
        startActivity(intent);
    }

    /**
     * EventBus calls this for each posted ReviewNumEvent. The event content is ignored and page 1
     * is fetched again.
     */
    public void onEvent(ReviewNumEvent numEvent) {
        LogUtil.d(this, "ReviewEvent");
        loadReviews(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        deleteReview(info.position);
        return super.onContextItemSelected(item);
    }

    private void deleteReview(final int position) {
        // The adapter index is position minus one; on success the same review is removed.
        // The review is captured as final so the callback can use it.
        final ReviewObject reviewObject = (ReviewObject) adapter.getItem(position - 1);
        ApiFactory.getInstance().getApi(ReviewApi.class)
                .deleteReview(reviewObject.reviewInfo.id)
                .enqueue(new ApiCallback() {

                    @Override
                    protected void onSuccess(Object data) {
                        adapter.getData().remove(reviewObject);
                        adapter.notifyDataSetChanged();
                        // Only an unread review (is_view 0) changes the unread count, so only then
                        // is the count fetched again.
                        if (reviewObject.reviewInfo.is_view == 0) {
                            loadUnreadReviewNum();
                        }
                    }

                    @Override
                    protected void onFailure(String failureMsg) {
                        showToast(failureMsg);

                    }

                    @Override
                    protected void onError(String errMsg) {
                        showToast(errMsg);

                    }
                });

    }

    /**
     * Fetches the unread review count and posts it as a ReviewNumEvent when it is not null;
     * failures are only logged. Because this activity listens for that event, a successful post
     * also reloads page 1.
     */
    public void loadUnreadReviewNum() {

        ApiFactory.getInstance().getApi(ReviewApi.class).getReviewViewNumber()
                .enqueue(new ApiCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String data) {
                        handleReviewNum(data);
                    }

                    public void handleReviewNum(String data) {
                        if (data != null) {
                            EventBus.getDefault().post(new ReviewNumEvent(data));
                        }

                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        LogUtil.d("onFailure");
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtil.d("errMsg");

                    }
                });

    }

}
