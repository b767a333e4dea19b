/*
 * RecyclerView adapter for a list of courses that marks each row as locked or open for the current
 * user. Each holder binds one Course: title, content, finished count, completion tick and level
 * badge. It then decides the lock from the user's level package. The user is fetched from
 * UserManager on the first bind and cached for the adapter's lifetime, so later user changes are
 * not seen.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;

public class CourseListAdapter extends BaseRecyclerAdapter {

    User user;
    boolean showLock;

    @Override
    public void convert(BaseViewHolder holder, int position) {
        // The cast holds because createItemHolder only ever builds CourseViewHolder.
        bindCourseViewHolder((CourseViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public CourseListAdapter(Context context, boolean showLock) {
        super(context);
        this.showLock = showLock;
    }

    public void bindCourseViewHolder(CourseViewHolder holder, int pos) {
        holder.bindData(pos);
    }

    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(R.layout.item_course_list, parent);
    }

    public class CourseViewHolder extends BaseViewHolder {

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.course_lock)
        ImageView ivLock;

        @BindView(R.id.course_title)
        TextView tvTitle;

        @BindView(R.id.course_subtitle)
        TextView tvSubTitle;

        @BindView(R.id.hits)
        TextView tvHits;

        @BindView(R.id.unit_finish)
        ImageView ivFinish;

        public CourseViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        public void bindData(int pos) {
            Course course = (Course) CourseListAdapter.this.getItem(pos);

            tvTitle.setText(course.courseInfo.title);
            tvSubTitle.setText(course.courseInfo.content);
            tvHits.setText("" + course.courseInfo.finished_num);
            tvHits.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_hits_black),
                    null, null, null);
            // Cached on first use; a null user from UserManager would fail on the next line.
            if (user==null) user = UserManager.getInstance().getUser();
            // Only courses in the user's current menu can lock, and courses of any other menu are
            // always open.
            if (course.courseInfo.menu_id == user.levelpackageInfo.menu_id) {
                // With no unit progress, meaning a unit of zero or less, only the row at position
                // 0 is open and every later row is locked.
                if (user.levelpackageInfo.unit <= 0) {
                    if (pos == 0) setLocked(false);
                    else setLocked(true);
                } else {
                    // unitId is parsed as an integer, so with unit 3, a unitId of "4" is locked
                    // and "3" is open; a non-numeric value throws NumberFormatException.
                    if (Integer.parseInt(course.courseInfo.unitId) > user.levelpackageInfo.unit) {
                        setLocked(true);
                    } else {
                        setLocked(false);
                    }
                }
            } else {
                setLocked(false);
            }

            if (course.courseStatus.complete == 1) ivFinish.setVisibility(View.VISIBLE);
            else ivFinish.setVisibility(View.GONE);
            // A level other than the three matched strings leaves the title without a badge.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (!TextUtils.isEmpty(course.courseInfo.level)) {
                switch (course.courseInfo.level) {
                    case "入门级":
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_course_level_junior, 0);
                        break;
                    case "提高级":
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_course_level_imtermidiate, 0);
                        break;
                    case "挑战级":
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_course_level_advanced, 0);
                        break;
                }
            }

        }

        public void setLocked(Boolean isLocked) {
            // Locked rows use the gray background and show the lock icon in place of the hit
            // count; open rows reverse both.
            if (isLocked) {
                itemLayout.setBackgroundResource(R.drawable.bg_corner_8_gray);
                tvHits.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
            } else {
                itemLayout.setBackgroundResource(R.drawable.bg_corner_8_white);
                tvHits.setVisibility(View.VISIBLE);
                ivLock.setVisibility(View.GONE);
            }
        }
    }
}
