/*
 * Lists the user's purchased course packages. initBody builds the views, then loadHistory shows a
 * loading state and requests the list with the arguments 1 and "1,2". A non-empty result replaces
 * taocanList and is pushed to the adapter. A null or empty list, an error or a failure each leads
 * to the empty state, and errors and failures also show a toast.
 */
package com.telrilio.videochat.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.pojo.MyTaocanList;
import com.telrilio.biz.pojo.TaocanInfo;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.PackageHistoryAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.tools.util.UIUtil;
import com.tools.widget.NetFrameLayout;

import java.util.ArrayList;

public class TaocanHistoryActivity extends BaseActivity {

    NetFrameLayout netFrameLayout;
    private PackageHistoryAdapter adapter;
    /**
     * Still null when the adapter is created; data reaches the adapter only through refreshList
     * after a load.
     */
    ArrayList<TaocanInfo> taocanList;
    private ListView listView;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_package_history;
    }

    @Override
    protected void initHeader(View header) {
        super.initHeader(header);
        setTitleText(getString(R.string.pack_history));
    }

    @Override
    protected void initBody() {
        super.initBody();
        initViews();
        loadHistory();
    }

    private void initViews() {
        netFrameLayout = UIUtil.findView(this, R.id.netFrameLayout);
        listView = UIUtil.findView(this, R.id.package_history_list);
        netFrameLayout.init();
        // Text shown by the frame's empty state, used for both empty results and failed requests.
        netFrameLayout.setNoDataText(getString(R.string.package_history_nodata));
        adapter = new PackageHistoryAdapter(this, taocanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void loadHistory() {
        // The loading state is set before the request; every callback path then ends in either
        // showContent or showEmpty.
        netFrameLayout.showLoading();
        ApiFactory.getInstance().getApi(TaocanApi.class).getMyTaocanList(1, "1,2")
                .enqueue(new ApiCallback<MyTaocanList>(MyTaocanList.class) {
            @Override
            public void onSuccess(MyTaocanList result) {
                onListLoaded(result);
            }

            public void onListLoaded(MyTaocanList list) {
                // Each response overwrites the field rather than appending to it.
                taocanList = list.lists;
                if (taocanList == null || taocanList.isEmpty()) {
                    netFrameLayout.showEmpty();
                } else {
                    // The adapter gets the data before the content view is revealed.
                    refreshList();
                    netFrameLayout.showContent();
                }
            }

            @Override
            public void onError(String message) {
                // The server message is shown, then the empty state replaces the loading view.
                showToast(message);
                netFrameLayout.showEmpty();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                netFrameLayout.showEmpty();
            }
        });
    }

    /**
     * Pushes whatever list is currently held to the adapter.
     */
    final void refreshList() {
        adapter.setDatas(taocanList);
    }
}
