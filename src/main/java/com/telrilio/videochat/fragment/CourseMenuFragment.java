/*
 * Shows a vertical list of course menus for one course level inside a load-more recycler. The
 * level arrives through the arguments bundle set by newInstance and is handed to the adapter.
 * Views are bound in onCreateView, and the first page request is fired in onActivityCreated. Each
 * page request calls loadCourseMenus, which makes one API call and passes either the result or the
 * failure back to the recycler.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.core.BaseFragment;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.biz.pojo.CourseMenuList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.CourseMenuParentAdapter;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.utils.SimpleDivider;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.ArrayList;

public class CourseMenuFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;
    CourseMenuParentAdapter adapter;
    ArrayList<CourseMenu> courseMenus;
    String courseLevel;

    /**
     * Use this factory rather than the constructor: onCreate reads the level back from the
     * arguments under the same key, and a fragment without arguments would fail there.
     */
    public static CourseMenuFragment newInstance(String courseLevel) {

        CourseMenuFragment fragment = new CourseMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_ishow_level", courseLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseLevel = getArguments().getString("course_ishow_level");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_course_menu, container, false);
        // Binding must come before initRecycler, because mRecyclerView is only assigned by the
        // binding.
        ButterKnife.bind(this, contentView);
        initRecycler(contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only when nothing is held yet, so the list is not fetched
        // again when this runs with data present.
        if (courseMenus == null || courseMenus.isEmpty()) {
            mRecyclerView.getFirstPage();
        }
    }

    private void initRecycler(View contentView) {
        courseMenus = new ArrayList<>();
        mRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDivider(UIUtil.dip2px(getActivity(), 10)));
        adapter = new CourseMenuParentAdapter(getActivity(), courseLevel);
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setCanLoadMore(false);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int pageIndex) {
                // The page index is ignored, and the request below uses fixed arguments, so every
                // load asks for the same result.
                loadCourseMenus();
            }
        });
    }

    private void loadCourseMenus() {
        ApiFactory.getInstance().getApi(CourseApi.class)
                .listCourseMenusPaged(0, 0, 0, 1, 6).enqueue(new ApiCallback<CourseMenuList>(CourseMenuList.class) {
            @Override
            public void onSuccess(CourseMenuList data) {
                mRecyclerView.onDataLoaded(data.lists);
            }

            // Transport failures show a generic network message, while server errors show the text
            // the server returned; both report the failed load to the recycler.
            @Override
            public void onFailure(String errorEvent) {
                showToastShortRes(R.string.err_network);
                mRecyclerView.onLoadFailed();
            }

            @Override
            public void onError(String errorEvent) {
                showToastShort(errorEvent);
                mRecyclerView.onLoadFailed();
            }
        });
    }
}
