/*
 * Shows a fixed set of course-menu scenes in a four-column grid and opens the course menu list for
 * the tapped scene. The scenes come in as a parcelable list through newInstance and are read back
 * in onCreate. initView hands them straight to the recycler, so no request is made. Taps index
 * back into that same list.
 */
package com.telrilio.videochat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.biz.core.BaseFragment;
import com.telrilio.biz.pojo.CourseMenuScene;
import com.telrilio.biz.pull.BaseItemDecoration;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.adapter.CourseMenuSceneAdapter;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.ArrayList;

public class CourseMenuSceneFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    public static final String SCENES_DATA_KEY = "scenes_data";

    LoadMoreRecycler recyclerView;
    CourseMenuSceneAdapter adapter;
    ArrayList<CourseMenuScene> scenes;

    public static CourseMenuSceneFragment newInstance(ArrayList<CourseMenuScene> scenes) {

        CourseMenuSceneFragment fragment = new CourseMenuSceneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SCENES_DATA_KEY, scenes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scenes = getArguments().getParcelableArrayList(SCENES_DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_course_menu, container, false);
        // Found by id directly, so initView must run after this assignment.
        recyclerView = (LoadMoreRecycler) contentView.findViewById(R.id.recyclerView);
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView) {
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        recyclerView.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new CourseMenuSceneAdapter(getActivity());
        // Grid spacing uses 10dp and 16dp converted to pixels, drawn in white.
        recyclerView.getRecyclerView().addItemDecoration(new BaseItemDecoration(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 16), Color.WHITE));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // Fills the list at once from the arguments, so grid positions follow the order of scenes.
        recyclerView.onDataLoaded(scenes);
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View clickView, int pos) {

                // Opens the list for the tapped scene's id and name; the other parameters are left
                // null.
                CourseMenuListActivity.start(getActivity(),null,scenes.get(pos).id,scenes.get(pos).name,null,null);

            }
        });
    }
}
