/*
 * Lists the user's packages in two sections: active ones in the main recycler and overdue ones in
 * a second recycler placed in the main adapter's footer. One request fetches every package, and
 * the callback splits them by status. The overdue section is made visible only when it has
 * entries. Tapping an active package opens its course list, and the header's right text opens an
 * HTML explanation page.
 */
package com.telrilio.videochat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.activity.HtmlNavigation;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.biz.pojo.MyPackageInfo;
import com.telrilio.biz.pojo.MyPackageInfoList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.MyPackageListAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.ArrayList;
import java.util.List;

public class MyTaocanActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;
    /**
     * Not bound by ButterKnife; addOverdueFooter sets it from the inflated footer.
     */
    LoadMoreRecycler overdueRecycler;
    RelativeLayout overdueLayout;
    private MyPackageListAdapter adapter;
    private MyPackageListAdapter overdueAdapter;

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_my_taocan;
    }

    @Override
    protected void initHeader(View headerLayout) {
        super.initHeader(headerLayout);
        setTitleText(getString(R.string.my_package));
        // Inherited header text view, labelled here with the package prompt that
        // onRightTextClicked opens.
        rightTextView.setText(R.string.package_prompt);

    }

    @Override
    protected void onRightTextClicked(View rightText) {
        super.onRightTextClicked(rightText);
        HtmlNavigation.create(this)
                .setTitle(getString(R.string.package_prompt))
                .setHtml(Env.getEnv().ABOUTUS_PACKAGE)
                .start();
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        initList();
    }
    /**
     * addOverdueFooter needs adapter to exist, so adapter is created first. The footer is also
     * added before setAdapter, so it is in place when the list is attached.
     */
    private void initList() {
        adapter = new MyPackageListAdapter(this);
        //底部已过期列表
        addOverdueFooter();
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int i) {
                // i indexes adapter.getDatas(), which holds only the active packages given to
                // mRecyclerView.onDataLoaded.
                CourseMenu courseMenu = ((MyPackageInfo) adapter.getData().get(i)).courseMenu;
                CourseListActivity.start(MyTaocanActivity.this, courseMenu.pid, courseMenu.id, courseMenu.title, null, false);
            }
        });
        loadPackages();
    }

    private void addOverdueFooter() {
        // Inflated without a parent, then handed to the main adapter as its footer, so the overdue
        // list scrolls below the active ones.
        View patrentView = LayoutInflater.from(this).inflate(R.layout.footview_course_overdue, null);
        overdueRecycler = (LoadMoreRecycler) patrentView.findViewById(R.id.overdue_recyclerView);
        overdueLayout = (RelativeLayout) patrentView.findViewById(R.id.overdue_layout);
        overdueAdapter = new MyPackageListAdapter(this);
        overdueRecycler.getRecyclerView().setAdapter(overdueAdapter);
        adapter.setFooterView(patrentView);
    }

    /**
     * A single request with no load-more listener, so the whole list arrives at once.
     */
    private void loadPackages() {

        ApiFactory.getInstance().getApi(TaocanApi.class)
                .listMyPackages()
                .enqueue(new ApiCallback<MyPackageInfoList>(MyPackageInfoList.class) {

                    @Override
                    public void onSuccess(MyPackageInfoList data) {
                        handlePackages(data);
                    }

                    public void handlePackages(MyPackageInfoList data) {
                        List<MyPackageInfo> allList = data.lists;
                        List<MyPackageInfo> myPackageInfos = new ArrayList<>();
                        List<MyPackageInfo> overdueInfos = new ArrayList<>();
                        // Example: statuses 1, 4, 2 give two active packages and one overdue
                        // package. Each status must be non-null, or equals throws.
                        for (int i = 0, len = allList.size(); i < len; i++) {
                            // status "4" marks an overdue package
                            if (allList.get(i).mypackage.status.equals("4")) {
                                overdueInfos.add(allList.get(i));
                            } else {
                                myPackageInfos.add(allList.get(i));
                            }
                        }
                        // The active list is always delivered, even when it is empty.
                        mRecyclerView.onDataLoaded(myPackageInfos);
                        // With no overdue packages, the layout is left as inflated and the overdue
                        // recycler gets no data.
                        if (overdueInfos.size() > 0) {
                            overdueRecycler.onDataLoaded(overdueInfos);
                            overdueLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Errors and failures only show a toast; nothing is retried.
                        showToast(errMsg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        showToast(failureMsg);

                    }
                });
    }

}
