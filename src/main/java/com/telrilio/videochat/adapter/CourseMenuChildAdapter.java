/*
 * RecyclerView adapter for the child menus of a course menu, showing a cover, title, optional
 * price, finished count and lock icon. The lock comes first from the userLevel string passed at
 * construction: when it is set, a menu whose course_level is not found in it is locked. Otherwise,
 * menus under pid 2 are checked against the current user's is_ishow value.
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

import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;

public class CourseMenuChildAdapter extends BaseRecyclerAdapter {

    /**
     * Checked with IshowUtil.containsInCommaList against each menu's course_level; an empty or
     * null value turns that check off.
     */
    String userLevel;

    @Override
    public void convert(BaseViewHolder holder, int position) {
        bindCourseViewHolder((CourseViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public CourseMenuChildAdapter(Context context, String userLevel) {
        super(context);
        this.userLevel = userLevel;
    }

    public void bindCourseViewHolder(CourseViewHolder holder, int pos) {
        holder.bindMenu((CourseMenu) getItem(pos));
    }

    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(R.layout.item_course_menu_child, parent);
    }

    public class CourseViewHolder extends BaseViewHolder {

        @BindView(R.id.cover)
        ImageView ivCover;
        @BindView(R.id.hits)
        TextView tvHits;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.price)
        TextView tvPrice;
        @BindView(R.id.course_lock)
        View ivLock;

        public CourseViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        public void bindMenu(CourseMenu menu) {
            // The corner radius is 8dp converted to pixels for the device's density.
            GlideUtils.loadPicRoundCorner(getContext(), ivCover, menu.pic.s_url, R.drawable.ic_placeholder_course,
                    DeviceUtils.dip2px(getContext(), 8.0F));
            tvTitle.setText(menu.title);
            // Only menus with pid 38 show a price, prefixed with a yen sign; all others hide the
            // price view.
            if (menu.pid == 38) {
                tvPrice.setText("¥" + menu.price);
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            // Read on every bind from UserManager's current user.
            int is_ishow = UserManager.getInstance().getUser().userInfo.is_ishow;
            if (!TextUtils.isEmpty(userLevel) && !IshowUtil.containsInCommaList(userLevel, menu.course_level)) {
                ivLock.setVisibility(View.VISIBLE);
                // menus under pid 2 stay locked above the user's current level
            } else if (menu.pid == 2 && is_ishow >= 4 && is_ishow < menu.course_level) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
            // The hit count is shown as text with a white icon on its left.
            tvHits.setText("" + menu.finished_num);
            tvHits.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_hits_white),
                    null, null, null);
        }
    }
}
