/*
 * Shows the signed-in user's orders in a pull-to-refresh list that pages in both directions. One
 * page counter is shared by both pull gestures and the request callbacks: pulling down resets it
 * to 1 and replaces the list, and pulling up advances it and appends. A failed later page rolls
 * the counter back, so the next pull-up asks for the same page again. A failed first page shows
 * the failure view instead.
 */
package com.telrilio.videochat.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.BillAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.tools.widget.NetFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBillActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    BillAdapter adapter;
    /**
     * Page last requested. It starts at 1, pull-down resets it, pull-up increments it, and it is
     * decremented again when any page after the first fails.
     */
    private int page = 1;
    User user;

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initHeader(View headerLayout) {
        super.initHeader(headerLayout);
        setTitleText(getString(R.string.title_mybill));
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        // Read once here. loadOrders dereferences user.userInfo.uid, so a user with user info must
        // be present before the first refresh.
        user = UserManager.getInstance().getUser();
        adapter = new BillAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mNetFrameLayout.setFailedText(getString(R.string.bill_no_item));
        mNetFrameLayout.setNoDataText(getString(R.string.bill_no_item));
        // Only puts the list into its refreshing state. Orders are fetched solely through the two
        // refresh callbacks, since nothing else calls loadOrders.
        mListView.setRefreshing();
    }

    /**
     * Requests the page currently held in page for the user's uid. Every outcome ends the refresh
     * indicator so the list can be pulled again.
     */
    private void loadOrders() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Integer.toString(user.userInfo.uid));
        ApiFactory.getInstance().getApi(OrderApi.class)
                .listOrders(params, page, 20, "user.userInfo,user.avatar,orderInfo")
                .enqueue(new ApiCallback<OrderList>(OrderList.class) {

                    @Override
                    public void onSuccess(OrderList data) {
                        handleOrders(data);
                    }

                    public void handleOrders(OrderList data) {
                        showOrders(data.lists);
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        mListView.onRefreshComplete();
                        // Example: pull-up moves page from 2 to 3; if that request fails, page
                        // goes back to 2 and the rows already loaded stay. A failure at page 1 has
                        // nothing to keep, so the failure view is shown.
                        if (page > 1) {
                            page--;
                        } else {
                            mNetFrameLayout.showFailed();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        mListView.onRefreshComplete();
                        if (page > 1) {
                            page--;
                        } else {
                            mNetFrameLayout.showFailed();
                        }
                    }
                });

    }

    private void showOrders(ArrayList<Order> list) {
        // The first page replaces the adapter contents, and an empty list also shows the no-data
        // view. A null list skips that check but is still passed to setDatas.
        if (page == 1) {
            if (list != null && list.size() == 0) {
                mNetFrameLayout.showNoData();
            }
            adapter.setDatas(list);
        } else {
            adapter.appendDatas(list);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase base) {
        page = 1;
        loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase base) {
        page++;
        loadOrders();
    }
}
