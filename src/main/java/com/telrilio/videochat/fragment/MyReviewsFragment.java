/*
 * Lists reviews twenty at a time, with pull-down refresh and pull-up paging, and opens a web
 * detail screen when a review is tapped. loadReviews fetches the page held in page and passes the
 * rows to showReviews. showReviews replaces the adapter data on page 1 and appends it otherwise,
 * and failures step page back. A tap marks the review viewed in place and opens
 * MyReviewsWebActivity with the same field list. It then asks the host MyReviewsActivity to
 * refresh its unread count.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.ReviewList;
import com.telrilio.biz.pojo.ReviewObject;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.MyReviewsActivity;
import com.telrilio.videochat.activity.MyReviewsWebActivity;
import com.telrilio.videochat.adapter.MyReviewsAdapter;
import com.tools.util.UIUtil;
import com.tools.widget.NetFrameLayout;

import java.util.ArrayList;

public class MyReviewsFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    @BindView(R.id.list_view)
    PullToRefreshListView mListView;
    MyReviewsAdapter adapter;
    User user;
    /**
     * Field list sent with each list request and forwarded to the detail screen, so both use the
     * same list.
     */
    String fieldsToLoad = "reviewInfo," + "user.userInfo," + "user.avatar," + "order.orderInfo," + "course.courseInfo";
    String defaultFields = "reviewInfo," + "user.userInfo," + "user.avatar," + "order.orderInfo," + "course.courseInfo";
    int reviewId;
    String reviewSubject;
    /**
     * The 1-based page that the next loadReviews call requests; the pull handlers set it before
     * each call.
     */
    int page = 1;
    LinearLayout callForeignBg;
    private View itemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserManager.getInstance().getUser();
        adapter = new MyReviewsAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_foreign, container, false);
        // Inflated with no parent, so this row view stays separate from the list and from the
        // fragment's layout.
        itemView = inflater.inflate(R.layout.item_foreign, null);
        callForeignBg = (LinearLayout) itemView.findViewById(R.id.call_foreign_bg);
        ButterKnife.bind(this, contentView);
        mListView.setAdapter(adapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
        mListView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        // Shows the refresh indicator during the first load; the callbacks clear it with
        // onRefreshComplete.
        mListView.setRefreshing();
        mNetFrameLayout.init();
        // The list shows this view whenever the adapter has no rows, which gives the empty state
        // here instead of the frame layout.
        mListView.setEmptyView(UIUtil.createEmptyView(getActivity(), R.drawable.icon_myreviews,
                R.string.foreign_no_item));
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the starting page 1, so showReviews replaces the adapter data.
        loadReviews();
    }

    private void showReviews(ArrayList<ReviewObject> orders) {
        // Page 1 replaces the rows so a refresh drops old reviews; later pages append to what is
        // already shown.
        if (page == 1) {
            adapter.setDatas(orders);
        } else {
            adapter.appendDatas(orders);
        }
    }

    private void loadReviews() {
        // Asks for twenty reviews of the current page. The callback may arrive after another pull
        // has changed page, and showReviews reads page at that time.
        ApiFactory.getInstance().getApi(ReviewApi.class).listReviews(2, page, 20, fieldsToLoad, 1, "update_time")
                .enqueue(new ApiCallback<ReviewList>(ReviewList.class) {
                    @Override
                    public void onSuccess(ReviewList reviewList) {
                        handleReviews(reviewList);
                    }

                    public void handleReviews(ReviewList reviewList) {
                        // The frame returns to content before the rows are set, which clears any
                        // error left by an earlier failed load.
                        mNetFrameLayout.showContent();
                        showReviews(reviewList.lists);
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(String message) {
                        // onFailure shows a fixed network message, while onError shows the message
                        // it receives. Both switch the frame to its error state.
                        showToast(R.string.err_network);
                        mNetFrameLayout.showError();
                        mListView.onRefreshComplete();
                        // step back to the page that failed to load
                        if (page > 1) {
                            // For example, if page 2 fails, page goes back to 1 and the next
                            // pull-up requests 2 again. Page 1 is never lowered.
                            page--;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mNetFrameLayout.showError();
                        mListView.onRefreshComplete();
                        showToast(message);
                        // step back to the page that failed to load
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Reset to 1 so that showReviews replaces the rows instead of appending.
        page = 1;
        loadReviews();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Incremented before the request; the failure callbacks undo it.
        ++page;
        loadReviews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ReviewObject order = (ReviewObject) adapterView.getItemAtPosition(i);
        // Marks the review viewed in memory and redraws the list, so the row changes before the
        // detail screen opens.
        order.reviewInfo.is_view = 1;
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(getActivity(), MyReviewsWebActivity.class);
        // The id is kept in reviewId and is also sent as the review_id extra.
        reviewId = order.reviewInfo.id;
        intent.putExtra("fields", fieldsToLoad);
        intent.putExtra("review_id", reviewId);
        // After the detail screen starts, the host is cast to MyReviewsActivity to reload its
        // unread count, so this fragment must be hosted by that activity.
        startActivity(intent);
        ((MyReviewsActivity) getActivity()).loadUnreadReviewNum();
    }

}
