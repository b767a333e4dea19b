/*
 * Lists the current user's call orders in a pull-to-refresh list, 20 per page. Pulling down
 * reloads page 1 and replaces the rows. Pulling up advances the page and appends rows, and a
 * failed load steps the page back. A long press asks the server to hide an order; only after it
 * succeeds are the row, its local database record and its cached audio files removed. A tap opens
 * RecordDetailActivity. The activity is registered on EventBus, and a PostCommentEvent marks the
 * matching order as commented. The orders list and the adapter hold the same rows in the same
 * order, and list positions are one higher than indexes into them.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.sql.manager.RecordDBManager;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.HistoryAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.PostCommentEvent;
import com.tools.util.StorageUtil;
import com.tools.util.UIUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    private User user;
    public HistoryAdapter adapter;
    /**
     * Mirror of the adapter's rows. Long-press deletion and comment events look orders up here, so
     * every change to the adapter goes through this list too.
     */
    private ArrayList<Order> orders;

    @BindView(R.id.list_view)
    PullToRefreshListView mListView;

    /**
     * One-based page number. onPullUpToRefresh raises it before the request, and a failed request
     * lowers it again.
     */
    private int page=1;

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_record_list;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_record);
    }

    @Override
    protected void initBody() {
        super.initBody();
        // Must run before mListView is used below, since binding is what fills that field.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, onEvent receives
        // PostCommentEvent.
        EventBus.getDefault().register(this);
        user = UserManager.getInstance().getUser();
        adapter = new HistoryAdapter(this);
        orders=new ArrayList<Order>();
        mListView.setAdapter(adapter);
        // BOTH turns on both gestures: pull down calls onPullDownToRefresh and pull up calls
        // onPullUpToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        ((ListView)mListView.getRefreshableView()).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // List positions start one above order indexes, so position 1 is orders.get(0);
                // the same offset is applied when deleting.
                final Order order=orders.get(position-1);
                new MaterialDialog.Builder(RecordListActivity.this)
                        .content(RecordListActivity.this.getString(R.string.delete_record))
                        .positiveText(R.string.str_ok)
                        .negativeText(R.string.str_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                deleteOrder(position-1, order);
                            }
                        })
                        .show();
                // Returning true consumes the long press, so a plain item click does not also
                // fire.
                return true;
            }
        });
        // Page is still 1 here, so any refresh this starts loads the first page and replaces the
        // rows.
        mListView.setRefreshing();
        // Shown by the list whenever the adapter has no rows, including after a page-1 load that
        // returns nothing.
        View inflate = UIUtil.createEmptyView(this, R.drawable.empty_box, R.string.data_empty);
        mListView.setEmptyView(inflate);
    }
/**
 * Page 1 replaces the list. An empty or missing page 1 clears the old rows. Later pages append to
 * both the field and the adapter, so the two stay in the same order.
 */
private void showOrders(ArrayList<Order> list){
    if (page==1)
    {
        if (list==null|| list.size() == 0) {
            orders.clear();
            adapter.setDatas(orders);
        } else {
            orders.clear();
            orders.addAll(list);
            adapter.setDatas(orders);
        }
    }else {
        // A null list on a later page would throw here.
        orders.addAll(list);
        adapter.appendDatas(list);
    }
}
    /**
     * Asks the server to hide the order, and changes nothing locally unless that succeeds. uid and
     * fid are parsed with Integer.valueOf, which throws NumberFormatException if either string is
     * not a whole number.
     */
    private void deleteOrder(final int position, final Order order) {
        ApiFactory.getInstance().getApi(OrderApi.class)
                .hideOrder(order.orderInfo.bind_id,
                        Integer.valueOf(order.orderInfo.uid),
                        Integer.valueOf(order.orderInfo.fid))
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // Removes by object equality rather than index, so the row goes even if
                        // the list shifted while the request was pending.
                        orders.remove(order);
                        adapter.setDatas(orders);
                        // Drops the locally stored record that is keyed by the order's bind_id.
                        RecordDBManager.getInstance()
                                .deleteByKey2(order.orderInfo.bind_id);
                        // The cached recording may exist in either format. For bind_id 42 this
                        // checks record42.amr and record42.aac in the storage directory and
                        // deletes whichever exist.
                        File file1=new File(StorageUtil.getStorageDir().getAbsolutePath()+"/record"+order.orderInfo.bind_id+".amr");
                        File file2=new File(StorageUtil.getStorageDir().getAbsolutePath()+"/record"+order.orderInfo.bind_id+".aac");
                        if (file1.exists()){
                            file1.delete();
                        }
                        if (file2.exists()){
                            file2.delete();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onError(String s) {
                        showToast(s);
                    }
                });
    }

    /**
     * Loads the page named by the page field, 20 orders per page, for the current user, and passes
     * the third argument through as the field selection. Page 1 replaces the rows and later pages
     * append them.
     */
    private void ensureLoggedIn() {
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("uid", Integer.toString(user.userInfo.uid));
        params.put("handle_id", "2");
        ApiFactory.getInstance()
                .getApi(OrderApi.class)
                .listOrders(params, page, 20, "user.*,orderInfo")
                .enqueue(new ApiCallback<OrderList>(OrderList.class) {
                    @Override
                    public void onSuccess(OrderList data) {
                        handleOrderList(data);
                    }

                    private void handleOrderList(OrderList data) {
                        showOrders(data.lists);
                        // Ends the refresh spinner after the rows are updated, whatever the page.
                        mListView.onRefreshComplete();
                    }
                    @Override
                    public void onFailure(String msg) {
                        mListView.onRefreshComplete();
                        // Undoes the increment from pull-up so the next pull-up asks for the same
                        // page again. For example, a failed page 3 sets page back to 2, and the
                        // next pull-up requests 3 again. A failed page 1 stays at 1.
                        if (page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onError(String s) {
                        mListView.onRefreshComplete();
                        if (page>1){
                            page--;
                        }
                    }
                });

    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes showOrders replace all rows instead of appending.
        page=1;
        ensureLoggedIn();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Raised before the request, so showOrders sees page above 1 and appends.
        page+=1;
        ensureLoggedIn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition already allows for the leading row, but recordPaths is indexed
        // directly and needs the position-1 offset. Nothing opens for an order without a user.
        Order order = (Order) parent.getItemAtPosition(position);
        if (order != null && order.user != null) {
            UmengAnalyticsUtil.logEvent(this, "call_record_detail");
            Intent intent = new Intent(this, RecordDetailActivity.class);
            intent.putExtra("orderData", order);
            // Opens the detail screen without starting playback.
            intent.putExtra("autoPlay", false);
            intent.putExtra("recordPath",adapter.recordPaths.get(position-1));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initBody, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the first order whose bind_id equals the comment's call_id, sets its comment flag to
     * 1, refreshes the adapter and stops searching. An event with no match changes nothing.
     */
    public void onEvent(PostCommentEvent event) {
        for (Order order : orders) {
            if (event.getComment().commentInfo.call_id.equals(order.orderInfo.bind_id)) {
                order.orderInfo.comment = 1;
                if (orders != null && orders.size() == 0) {

                } else {
                    // Hands the updated list to the adapter again so the row shows the new comment
                    // flag.
                    adapter.setDatas(orders);
                }
                break;
            }
        }
    }
}
