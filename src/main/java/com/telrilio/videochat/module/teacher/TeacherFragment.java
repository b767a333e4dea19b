/*
 * Builds the teacher tab: an auto-playing banner slider, a horizontal strip of discount banners, a
 * three-column grid of gold teachers and a paged, filterable teacher list, with a pull-to-refresh
 * wrapper and a collapsing app bar. First display and pull-to-refresh fetch the three header
 * sources. The gold-teacher callback, on success or on an uncancelled failure, then restarts the
 * paged list through getFirstPage, so the gold uids are known when list pages arrive and those
 * teachers can be dropped from them. filterParam drives the list requests and survives recreation
 * through the saved bundle, while selectedFilter is what the activity's filter drawer is shown and
 * reset to.
 */
package com.telrilio.videochat.module.teacher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.BannerList;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.biz.widget.SlideShowView;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.module.banner.BannerModel;
import com.telrilio.videochat.module.search.SearchActivity;
import com.telrilio.videochat.module.teacher.filter.FilterParam;
import com.telrilio.videochat.module.teacher.filter.FilterView;
import com.telrilio.videochat.util.BannerNavigation;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpManager;
import com.dorlaria.http.HttpResult;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.utils.SimpleDivider;
import com.dorlaria.utils.ViewUtils;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Serves as the filter drawer's submit/reset listener and as one item-click listener shared by all
 * three lists, which onItemClick tells apart by the parent's view id.
 */
public class TeacherFragment extends BaseFragment implements FilterView.OnClickSubmitListener, OnItemClickListener {
    /**
     * Bundle key under which filterParam is saved and restored.
     */
    private static final String EXTRA_FILTER_PARAM = "extra_FilterParam";
    @BindView(R.id.recyclerView)
    LoadMoreRecycler recyclerView;
    @BindView(R.id.tv_discount_class_title)
    TextView tv_discount_class_title;
    @BindView(R.id.list_discount_class)
    RecyclerView list_discount_class;
    @BindView(R.id.tv_gold_teacher_title)
    TextView tv_gold_teacher_title;
    @BindView(R.id.list_gold_teacher)
    RecyclerView list_gold_teacher;
    @BindView(R.id.tab_teacher_slide_banner)
    SlideShowView mSlideShowView;
    @BindView(R.id.layout_search)
    View layout_search;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.tv_search)
    View tv_search;
    @BindView(R.id.search_icon)
    ImageView search_icon;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private DiscountClassAdapter discountClassAdapter;
    private GoldTeacherAdapter goldTeacherAdapter;
    private TeacherAdapter teacherAdapter;
    /**
     * Kept so a pending page request can be cancelled before a newer one is sent and in
     * onDestroyView.
     */
    private Call<HttpResult<UserList>> teacherListCall;
    /**
     * This call and the two banner calls below are held only so onDestroyView can cancel them.
     */
    private Call<HttpResult<List<User>>> goldTeacherCall;
    private Call<HttpResult<BannerList>> slideBannerCall;
    private Call<HttpResult<BannerList>> discountBannerCall;
    /**
     * Filter sent with every teacher-list page request.
     */
    private FilterParam filterParam;
    /**
     * 已选的过滤参数
     */
    private FilterParam selectedFilter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher, container, false);
        // Fills the @BindView fields, so every view access below must come after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only filterParam is saved; onViewCreated rebuilds selectedFilter as a copy of it.
        bundle.putParcelable(EXTRA_FILTER_PARAM, filterParam);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            filterParam = savedInstanceState.getParcelable(EXTRA_FILTER_PARAM);
        }
        // Covers both a first start and a bundle saved without the key.
        if (filterParam == null) {
            filterParam = new FilterParam();
        }
        // Above API 20 the search bar gets status-bar padding in applySearchPadding, and its hide
        // distance includes the status-bar height.
        if (Build.VERSION.SDK_INT > 20) {
            collapsingToolbarLayout.setMinimumHeight(DisplayUtil.dip2px(getActivity(), 71));
            // Posted so it runs after layout, when layout_search has a real height; measured at
            // once it could still be 0.
            collapsingToolbarLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = layout_search.getHeight();
                    collapsingToolbarLayout.setMinimumHeight(height);
                    // Example: a 24px status bar plus a 120px search bar gives 144, and a -144 top
                    // margin places the bar fully above the screen.
                    searchLayoutOffset = DisplayUtil.getStatusBarHeight(getActivity()) + layout_search.getMeasuredHeight();
                    setSearchLayoutOffset(-searchLayoutOffset);
                    LogUtils.d("layout_search.getMeasuredHeight()" + layout_search.getMeasuredHeight() + "  mSearchLayoutOffset = " + searchLayoutOffset);
                }
            });

        }
        // Refresh reloads only the header data; the teacher list is restarted from
        // loadGoldTeachers' callback.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDiscountBanners();
                loadGoldTeachers();
                loadSlideBanners();
            }
        });
        selectedFilter = filterParam.copy();

        teacherAdapter = new TeacherAdapter(getContext());
        recyclerView.getRecyclerView().addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(getActivity(), 4)));
        recyclerView.getRecyclerView().setAdapter(teacherAdapter);
        recyclerView.setOnItemClickListener(this);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // The load-more listener is the only caller of loadTeacherPage, so getFirstPage
                // reaches the list through here.
                loadTeacherPage(page);
            }
        });
        discountClassAdapter = new DiscountClassAdapter(getActivity());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        list_discount_class.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        list_discount_class.addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(getActivity(), 12)));
        list_discount_class.setAdapter(discountClassAdapter);
        discountClassAdapter.setOnItemClickListener(this);

        goldTeacherAdapter = new GoldTeacherAdapter(getActivity(), true);
        goldTeacherAdapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        list_gold_teacher.setLayoutManager(manager);
        list_gold_teacher.addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(getActivity(), 8)));
        list_gold_teacher.setAdapter(goldTeacherAdapter);
        applySearchPadding();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded; during a
                // refresh its enabled state is left unchanged.
                if (!swipeRefreshLayout.isRefreshing()) {
                    if (verticalOffset >= 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
                // Collapse ratio over 220dp, capped at 1. Example at density 3: 220dp is 660px, so
                // verticalOffset -330 gives 0.5 and -900 gives 1.
                float persent = Math.abs((float) verticalOffset) / DisplayUtil.dip2px(getContext(), 220);
                if (persent - 1 >= 0) persent = 1;
                // Ratio 0 moves the search bar fully off screen again at the expanded position.
                // Repeated ratios skip the relayout.
                if (lastOffsetRatio != persent) {
                    lastOffsetRatio = persent;
                    // Margin runs from -searchLayoutOffset at ratio 0 to 0 at ratio 1; with an
                    // offset of 144 and ratio 0.5 it is -72, half hidden.
                    setSearchLayoutOffset((int) ((persent - 1) * searchLayoutOffset));
                }
            }
        });
        // Disables pull-to-refresh while the banner pager is dragged so a diagonal swipe on it
        // doesn't start a refresh.
        mSlideShowView.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event to the pager, so paging still works.
                return false;
            }
        });
        loadSlideBanners();
        loadDiscountBanners();
        loadGoldTeachers();
    }

    /**
     * Distance needed to hide the search bar; stays 0 until the posted runnable runs, and always
     * at API 20 or below, so the computed margin is then 0 and the bar stays visible.
     */
    private int searchLayoutOffset;
    /**
     * -1 never equals a real ratio (0..1), so the first offset always applies.
     */
    private float lastOffsetRatio = -1f;

    /**
     * A negative top margin moves the search bar up by that many pixels. The cast requires
     * layout_search's parent to be a FrameLayout.
     */
    public void setSearchLayoutOffset(int offset) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_search.getLayoutParams();
        layoutParams.setMargins(0, offset, 0, 0);
        layout_search.setLayoutParams(layoutParams);
    }

    private void applySearchPadding() {
        int padding = DisplayUtil.dip2px(getActivity(), 6);
        if (Build.VERSION.SDK_INT > 20) {
            // Top padding adds the status-bar height so the search content sits below the status
            // bar.
            layout_search.setPadding(0, DisplayUtil.getStatusBarHeight(getActivity()) + padding, 0, padding);
            search_icon.setPadding(0, DisplayUtil.getStatusBarHeight(getActivity()), 0, 0);
        } else {
            layout_search.setPadding(0, padding, 0, padding);
        }
    }

    /**
     * Fills the discount strip; unlike the slide banners, a non-null response replaces the strip
     * even when its list is empty.
     */
    private void loadDiscountBanners() {
        discountBannerCall = BannerModel.getTopBanners();
        discountBannerCall.enqueue(new HttpCallback<BannerList>() {
            @Override
            protected void onSuccess(Call<HttpResult<BannerList>> call, BannerList data) {
                if (data != null) {
                    discountClassAdapter.replaceAll(data.lists);
                    discountClassAdapter.notifyDataSetChanged();
                }
                // The title is shown only for a non-empty list, so a null response hides it even
                // though the strip keeps its old items.
                ViewUtils.setVisible(tv_discount_class_title, data != null && data.lists != null && !data.lists.isEmpty());

            }

        });
    }

    /**
     * Uids from the latest gold-teacher response; loadTeacherPage removes these teachers from
     * every list page.
     */
    private List<Integer> goldTeacherUids = new ArrayList<>();

    private void loadGoldTeachers() {
        goldTeacherCall = ApiFactory.getInstance().getApi(UserApi.class).getAceTeachers("userInfo,avatar,teacher");
        goldTeacherCall.enqueue(new HttpCallback<List<User>>() {
            @Override
            protected void onSuccess(Call<HttpResult<List<User>>> call, List<User> data) {
                // Cleared first so a null or empty response leaves nothing to filter out.
                goldTeacherUids.clear();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); ++i) {
                        goldTeacherUids.add(data.get(i).userInfo.uid);
                    }
                }
                list_discount_class.scrollToPosition(0);
                ViewUtils.setVisible(tv_gold_teacher_title, data != null && !data.isEmpty());
                goldTeacherAdapter.replaceAll(data);
                goldTeacherAdapter.notifyDataSetChanged();
                // Restarted only after goldTeacherUids is filled, so page 1 is filtered against
                // the current gold teachers.
                recyclerView.getFirstPage();
            }

            @Override
            public void onFailure(Call<HttpResult<List<User>>> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // The teacher list still loads, and its callback ends the refresh spinner.
                if (!call.isCanceled()) {
                    recyclerView.getFirstPage();
                }
            }

        });
    }

    private void loadTeacherPage(int page) {
        // A pull-to-refresh already shows its own spinner, so the dialog is only for a first page
        // started any other way.
        if (!swipeRefreshLayout.isRefreshing() && page == 1) {
            showDialogLoading();
        }
        // Cancels the previous page request so an older response can't arrive after a newer one.
        HttpManager.cancelCall(teacherListCall);
        // Pages hold 20 users; after gold teachers are removed a page can show fewer.
        teacherListCall = ApiFactory.getInstance().getApi(UserApi.class).listHttpUsers(page, 20, filterParam.toParamMap(), "userInfo,avatar,teacher");
        teacherListCall.enqueue(new HttpCallback<UserList>() {
            @Override
            public void onFailure(Call<HttpResult<UserList>> call, Throwable throwable) {
                // Lets the list reset its load-more state before the base failure handling.
                recyclerView.onLoadFailed();
                super.onFailure(call, throwable);
            }

            @Override
            protected void onSuccess(Call<HttpResult<UserList>> call, UserList data) {
                ArrayList<User> userList = data != null ? data.lists : null;
                // gold teachers are already shown above, so leave them out of the list
                if (userList != null && userList.size() > 0) {
                    // After a removal, --i makes the loop check the same index again. Example:
                    // [A(gold), B] removes A at i=0, i becomes -1, then 0 checks B.
                    for (int i = 0; i < userList.size(); ++i) {
                        if (goldTeacherUids.contains(userList.get(i).userInfo.uid)) {
                            userList.remove(userList.get(i));
                            --i;
                        }
                    }
                }
                // The text is the empty-state message shown when the list has no users.
                recyclerView.onDataLoaded(userList, "没有数据");
                dismissDialogLoading();
            }

            @Override
            protected void onFinish() {
                // Ends the loading dialog and the pull-to-refresh spinner started by a header
                // refresh.
                dismissDialogLoading();
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Replaces the slider contents only for a non-empty response, so a null or empty one keeps the
     * banners already shown.
     */
    private void loadSlideBanners() {
        slideBannerCall = BannerModel.getHomeBanners();
        slideBannerCall.enqueue(new HttpCallback<BannerList>() {
            @Override
            protected void onSuccess(Call<HttpResult<BannerList>> call, BannerList data) {
                // A null response is treated like an empty banner list.
                final List<Banner> banners = data != null ? data.lists : null;
                // banners is captured by the click listener, so a click position always indexes
                // the list the slider was given.
                if (banners != null && !banners.isEmpty()) {
                    mSlideShowView.setImageUrls(banners);
                    mSlideShowView.setOnClickBannerListener(new SlideShowView.OnClickBannerListener() {
                        @Override
                        public void onClickBanner(View view, int pos) {
                            Banner banner = banners.get(pos);
                            BannerNavigation.navigate(getActivity(), banner);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BannerList>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops slider auto-play while the fragment is not resumed; onResume starts it again.
        mSlideShowView.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSlideShowView.startPlay();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so no callback touches views after they are torn down.
        HttpManager.cancelCall(slideBannerCall);
        HttpManager.cancelCall(teacherListCall);
        HttpManager.cancelCall(goldTeacherCall);
        HttpManager.cancelCall(discountBannerCall);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int pos) {
        // The three lists share this listener and are told apart by the parent's id.
        switch (parent.getId()) {
            case R.id.list_discount_class:
                Banner banner = discountClassAdapter.getItem(pos);
                BannerNavigation.navigate(getActivity(), banner);
                break;
            case R.id.list_gold_teacher:
                User goldTeacher = goldTeacherAdapter.getItem(pos);
                // Null items are skipped instead of opening an empty detail screen.
                if (goldTeacher != null) {
                    openTeacherDetail(goldTeacher);
                }
                break;
            case R.id.recyclerView:
                User teacher = teacherAdapter.getItem(pos);
                if (teacher != null) {
                    openTeacherDetail(teacher);
                }
                break;
        }
    }

    protected void openTeacherDetail(User teacher) {
        Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
        intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, teacher);
        // EXTRA_RECHOOSE is always passed as true from this screen.
        intent.putExtra(TeacherDetailActivity.EXTRA_RECHOOSE, true);
        startActivity(intent);
    }

    @OnClick({R.id.searchView, R.id.search_icon, R.id.btn_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_icon:
            case R.id.searchView:
                SearchActivity.start(getActivity());
                break;
            case R.id.btn_filter:
                // The drawer and the filter view belong to TabActivity, so the button does nothing
                // under any other host.
                if (getActivity() == null || !(getActivity() instanceof TabActivity)) return;
                TabActivity activity = (TabActivity) getActivity();
                if (activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                    activity.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    // Collapses the app bar with animation, preselects the last applied filter in
                    // the drawer, then opens it.
                    appBarLayout.setExpanded(false, true);
                    activity.filterView.setSelect(selectedFilter);
                    activity.drawerLayout.openDrawer(Gravity.END);
                }
                break;
        }
    }

    @Override
    public void onSubmit(FilterParam filterParam) {
        // Reloads only when the submitted filter differs from the applied one; both fields then
        // hold separate copies rather than the drawer's instance.
        if (!filterParam.equals(selectedFilter)) { //参数修改了，重新加载数据
            selectedFilter = filterParam.copy();
            this.filterParam = filterParam.copy();
            recyclerView.getFirstPage();
        }
    }

    @Override
    public void onReset() {
        // Resetting puts the drawer back on the last applied filter.
        if (getActivity() == null || !(getActivity() instanceof TabActivity)) return;
        TabActivity activity = (TabActivity) getActivity();
        activity.filterView.setSelect(selectedFilter);
    }
}
