/*
 * Binds a list of CourseMenu items into rows that show a cover image, a title, either a price or
 * an intro text, a lock marker and a completion count. onCreateHolder inflates
 * item_course_menu_list into a ViewHolder, and onBindHolder takes the item at the position and
 * hands it to bindCourse. The userType string given to the constructor is shared by every holder
 * and decides whether the lock shows.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;

public class CourseMenuListAdapter extends BaseRecyclerAdapter<CourseMenu, CourseMenuListAdapter.ViewHolder> {

    /**
     * Passed with each course_level to IshowUtil.containsInCommaList; when it is null or empty,
     * the lock is always hidden.
     */
    String userType;

    public CourseMenuListAdapter(Context context, String userType) {
        super(context);
        this.userType = userType;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        CourseMenu data = getItem(position);
        holder.bindCourse(data);
    }

    @Override
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_course_menu_list, parent);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.course_cover)
        ImageView ivCover;
        @BindView(R.id.course_lock)
        View ivLock;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.price)
        TextView tvPrice;
        @BindView(R.id.hits)
        TextView tvHits;
        @BindView(R.id.profile)
        TextView tvProfile;

        public ViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        /**
         * Both branches set every view they touch, because holders are reused and would otherwise
         * keep the previous row's text and visibility.
         */
        public void bindCourse(CourseMenu courseMenu) {
            GlideUtils.loadPicNormal(getContext(), ivCover, courseMenu.pic.s_url, R.drawable.ic_placeholder_menu_course);
            tvTitle.setText(courseMenu.title);
            // Items whose pid is 38 show the price after a yuan sign and hide the intro; all other
            // items hide the price and show the intro.
            if (courseMenu.pid == 38) {
                tvPrice.setText("¥" + courseMenu.price);
                tvPrice.setVisibility(View.VISIBLE);
                tvProfile.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.GONE);
                tvProfile.setText(courseMenu.intro);
                tvProfile.setVisibility(View.VISIBLE);
            }
            // The lock shows only when userType is non-empty and containsInCommaList returns false
            // for this course_level.
            if (!TextUtils.isEmpty(userType) && !IshowUtil.containsInCommaList(userType, courseMenu.course_level)) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
            tvHits.setText("" + courseMenu.finished_num);
            // The hits icon is placed to the left of the count again on every bind.
            tvHits.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_hits_black), null, null, null);
        }
    }
}
