/*
 * Shows the current user's orders as a list that loads twenty at a time. loadOrders fetches the
 * page held in the page field and passes the rows to showOrders. On page 1 showOrders replaces the
 * adapter's rows; on later pages it appends them. Pulling down resets page to 1, pulling up
 * advances it first, and a failed load steps it back. Tapping a row opens the detail screen for
 * that order's user.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.adapter.HistoryAdapter;
import com.tools.widget.NetFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    @BindView(R.id.list_view)
    PullToRefreshListView mListView;
    HistoryAdapter adapter;
    /**
     * The 1-based page that the next loadOrders call requests; the pull handlers set it before
     * each call.
     */
    int page = 1;
    User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. loadOrders needs user.userInfo.uid, so the manager must already hold a
        // logged-in user.
        user = UserManager.getInstance().getUser();
        adapter = new HistoryAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, contentView);
        mListView.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, which routes the gestures to onPullDownToRefresh
        // and onPullUpToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
        mListView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        mNetFrameLayout.init();
        mNetFrameLayout.setEmptyText(getString(R.string.history_no_item));
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load shows the loading state and requests page 1 once the views are bound.
        mNetFrameLayout.showLoading();
        loadOrders();
    }

    private void showOrders(ArrayList<Order> orders) {
        // Page 1 replaces the rows so a refresh drops stale ones. An empty first page switches the
        // frame to the empty text set in onCreateView.
        if (page == 1) {
            if (orders != null && orders.size() == 0) {
                mNetFrameLayout.showEmpty();
            }
            adapter.setDatas(orders);
        } else {
            adapter.appendDatas(orders);
        }
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.userInfo.uid));
        params.put("handle_id", "2");

        // Requests twenty orders for the current page. The callback runs later, and showOrders
        // reads page at that time.
        ApiFactory.getInstance().getApi(OrderApi.class).listOrders(params, page, 20, "user.userInfo,user.avatar,orderInfo")
                .enqueue(new ApiCallback<OrderList>(OrderList.class) {

                    @Override
                    public void onSuccess(OrderList reviewList) {
                        handleReviews(reviewList);
                    }

                    // The pull indicator is stopped after the rows are applied, so the list is not
                    // left spinning.
                    public void handleReviews(OrderList reviewList) {
                        showOrders(reviewList.lists);
                        mListView.onRefreshComplete();
                        mNetFrameLayout.showContent();
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure switches the whole frame to its error state, while onError
                        // below keeps the loaded rows visible.
                        showToast(message);
                        mNetFrameLayout.showError();
                        mListView.onRefreshComplete();
                        // step back to the page that failed to load
                        if (page > 1) {
                            // For example, if page 3 fails, page goes back to 2 and the next
                            // pull-up asks for 3 again. Page 1 is never lowered.
                            page--;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        mListView.onRefreshComplete();
                        mNetFrameLayout.showContent();
                        // step back to the page that failed to load
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Reset to 1 so that showOrders replaces the rows rather than appending.
        page = 1;
        loadOrders();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Incremented before the request; the failure callbacks undo it.
        ++page;
        loadOrders();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is read through the AdapterView, so the position is resolved against the list's
        // own adapter, including any header rows. Rows without an order or a user are ignored.
        Order order = (Order) adapterView.getItemAtPosition(i);
        if (order != null && order.user != null) {
            Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
            // The order's user goes to the detail screen under the teacherInfo key.
            intent.putExtra("teacherInfo", order.user);
            startActivity(intent);
        }
    }
}
