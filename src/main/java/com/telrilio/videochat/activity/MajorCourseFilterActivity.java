/*
 * Lists major-course levels in a vertical RecyclerView. onCreate sets the layout, registers with
 * EventBus, builds the views and adapter, and only then starts loadLevels, so the request callback
 * finds the adapter in place. Levels from CourseApi and users from RefreshUserEvent are both
 * passed to the adapter. The EventBus registration is undone in onDestroy.
 */
package com.telrilio.videochat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.event.RefreshUserEvent;
import com.telrilio.biz.pojo.CourseLevel;
import com.telrilio.biz.pojo.CourseLevelList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.MajorCourseFilterAdapter;
import com.telrilio.videochat.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MajorCourseFilterActivity extends BaseActivity {

    ArrayList<CourseLevel> levels;
    private RecyclerView recyclerView;

    MajorCourseFilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_course);
        // Registering lets RefreshUserEvent reach onEvent, which uses the adapter created in
        // initViews.
        EventBus.getDefault().register(this);
        initViews();
        loadLevels();
    }

    private void loadLevels() {
        ApiFactory.getInstance().getApi(CourseApi.class).getMajorCourseLevels(12).enqueue(
                new ApiCallback(CourseLevelList.class) {
                    @Override
                    public void onSuccess(Object t) {
                        handleLevels((CourseLevelList) t);
                    }

                    public void handleLevels(CourseLevelList course_list) {
                        // Each response replaces the level list whole rather than adding to it.
                        levels = course_list.lists;
                        adapter.setLevels(levels);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Both failure kinds only show a toast: the list keeps whatever it held
                        // and there is no retry.
                        showToast(error);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        showToast(errorMsg);
                    }
                }
        );
    }

    private void initViews() {
        setTitleText(getString(R.string.major_course_filter));
        recyclerView = (RecyclerView) UIUtil.find(this, R.id.filter_list);
        // levels is still null here; the data arrives later through setLevels.
        adapter = new MajorCourseFilterAdapter(this,levels);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    public void onEvent(RefreshUserEvent e ){
        adapter.setUser(e.getUser());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
