/*
 * Shows each CourseMenuScene as a row with its name and a circular photo, inflated from
 * item_course_menu_scene_child. onBindHolder hands the item at the position to bindScene, which
 * sets both views on every bind.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.pojo.CourseMenuScene;
import com.telrilio.videochat.R;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;

public class CourseMenuSceneAdapter extends BaseRecyclerAdapter<CourseMenuScene, CourseMenuSceneAdapter.CourseViewHolder> {

    public CourseMenuSceneAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(CourseViewHolder holder, int position) {
        CourseMenuScene scene = getItem(position);
        holder.bindScene(scene);
    }

    @Override
    public CourseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(R.layout.item_course_menu_scene_child, parent);
    }

    /**
     * This holder is static because binding needs no adapter state, unlike the menu adapters'
     * inner holders, which read userType.
     */
    public static class CourseViewHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView ivIcon;
        @BindView(R.id.name)
        TextView tvName;

        public CourseViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        public void bindScene(CourseMenuScene scene) {
            tvName.setText(scene.name);
            GlideUtils.loadPicCircle(getContext(), ivIcon, scene.photo, R.drawable.ic_default_course);
        }
    }
}
