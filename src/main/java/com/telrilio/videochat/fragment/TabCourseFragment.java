/*
 * Builds the course tab: a fixed header, one promotional banner, a paged grid of course menu
 * scenes and an embedded CourseMenuFragment. When the view is created, two requests start. The
 * course menu request fills a ViewPager with pages of at most eight scenes, each shown by a
 * CourseMenuSceneFragment. The banner request shows the first banner returned and hides the banner
 * area when there is none or the call fails. Both calls are kept in fields so onDestroyView can
 * cancel them.
 */
package com.telrilio.videochat.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.BannerList;
import com.telrilio.biz.pojo.CourseMenuScene;
import com.telrilio.biz.pojo.CourseMenuSceneList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.ViewPagerAdapter;
import com.telrilio.videochat.module.banner.BannerModel;
import com.telrilio.videochat.util.BannerNavigation;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpManager;
import com.dorlaria.http.HttpResult;
import com.dorlaria.utils.ViewUtils;
import com.dorlaria.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 课程
 */

public class TabCourseFragment extends TabFragment {

    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.left_text)
    protected TextView leftTextView;
    @BindView(R.id.right_text)
    protected TextView rightTextView;

    @BindView(R.id.viewpager)
    protected ViewPager viewpager;

    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.layout_banner)
    View layout_banner;

    @BindView(R.id.tv_banner_title)
    TextView tv_banner_title;
    @BindView(R.id.iv_banner_img)
    ImageView iv_banner_img;
    /**
     * Page fragments for the ViewPager. The list is recreated on every view creation by
     * initFragmentList and filled in populateScenes.
     */
    List<Fragment> fragments;

    /**
     * Kept so onDestroyView can cancel it.
     */
    private Call<HttpResult<BannerList>> bannerCall;
    private Call<ApiResult<CourseMenuSceneList>> courseMenuCall;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, rootView);
        if (Build.VERSION.SDK_INT >= 21) {
            ViewUtils.setupStatusBar(linearLayout, Color.WHITE);
        }
        titleTextView.setText(R.string.tab_course);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        // Starts the scene request, whose result fills the view pager asynchronously.
        initFragmentList();
        // Starts the banner request. Until it succeeds, the banner area keeps whatever visibility
        // the layout gives it.
        loadBanner();
        // The menu fragment is added once; a recreated view gets the kept child back in its new
        // container.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.container, CourseMenuFragment.newInstance(""))
                .commit();
        }
        return rootView;
    }

    /**
     * 初始化场景页面列表并加载课程菜单
     */
    public void initFragmentList() {
        fragments = new ArrayList<>();
        loadCourseMenu();
    }

    private void loadCourseMenu() {
        // The scenes are requested with the arguments 1 and 100 in a single call. Only what that
        // one response returns is paged.
        courseMenuCall = ApiFactory.getInstance().getApi(CourseApi.class)
                .listCourseMenuScenes(1, 100);
        courseMenuCall.enqueue(new ApiCallback(CourseMenuSceneList.class) {
                    @Override
                    public void onSuccess(Object result) {
                        CourseMenuSceneList sceneList = (CourseMenuSceneList) result;
                        populateScenes(sceneList);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Splits the scenes into pages of eight, each page a fragment. The pages go into the view
     * pager, with the indicator shown only for more than one page.
     */
    public void populateScenes(CourseMenuSceneList sceneList) {
        // 每页最多显示8个场景
        int number = 8;
        // This rounds up: 17 scenes give 17 / 8 = 2 with remainder 1, so 3 pages, while 16 scenes
        // give exactly 2. Zero scenes give zero pages.
        int pageCount = sceneList.lists.size() % number == 0 ? sceneList.lists.size() / number : sceneList.lists.size() / number + 1;
        for (int i = 0; i < pageCount; i++) {
            ArrayList<CourseMenuScene> list = new ArrayList<>();
            // The last page is cut at the list end. For 17 scenes and i = 2, (2 + 1) * 8 = 24 is
            // not below 17, so subList(16, 17) is taken. The slice is copied into a new list for
            // the fragment.
            list.addAll((i + 1) * number < sceneList.lists.size() ? sceneList.lists.subList(i * number, (i + 1) * number) : sceneList.lists.subList(i * number, sceneList.lists.size()));
            CourseMenuSceneFragment fragment = CourseMenuSceneFragment.newInstance(list);
            fragments.add(fragment);
        }

        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        indicatorView.setViewPager(viewpager);
        // With eight or fewer scenes there is at most one page, so the indicator is hidden.
        if (sceneList.lists.size() <= number) {
            indicatorView.setVisibility(View.GONE);
        }
    }

    private void loadBanner() {
        bannerCall = BannerModel.getDiscoverBanners();
        bannerCall.enqueue(new HttpCallback<BannerList>() {
            @Override
            protected void onSuccess(Call<HttpResult<BannerList>> call, BannerList response) {
                // Only the first banner of a non-empty list is shown. A null or empty response
                // hides the banner area.
                if (response != null && response.lists != null && !response.lists.isEmpty()) {
                    final Banner banner = response.lists.get(0);
                    tv_banner_title.setText(banner.title);
                    // The placeholder image is shown while loading and also when loading fails.
                    Glide.with(getActivity())
                            .load(banner.image_url)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_place_banner)
                                    .error(R.drawable.ic_place_banner))
                            .into(iv_banner_img);
                    layout_banner.setVisibility(View.VISIBLE);
                    // A tap hands the chosen banner to BannerNavigation to open its target.
                    layout_banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerNavigation.navigate(getActivity(), banner);
                        }
                    });
                } else {
                    layout_banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BannerList>> call, Throwable t) {
                // The parent callback's failure handling runs first, and then the banner area is
                // hidden.
                super.onFailure(call, t);
                layout_banner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The banner and course menu requests are cancelled before the views are released, so
        // their callbacks do not touch views that are gone.
        HttpManager.cancelCall(bannerCall);
        HttpManager.cancelCall(courseMenuCall);
        super.onDestroyView();
    }
}
