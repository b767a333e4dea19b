/*
 * Displays purchased course packages in a recycler list, each row with a cover, title, usage
 * progress, hour counts, deadline and an overdue mark. createItemHolder inflates
 * item_package_history into a CourseViewHolder for every view type. convert casts the holder back
 * and calls bindData, which reads the MyPackageInfo at that position and fills each view.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.biz.pojo.MyPackageInfo;
import com.telrilio.videochat.R;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.DisplayUtil;

public class MyPackageListAdapter extends BaseRecyclerAdapter {

    public MyPackageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        bindCourseViewHolder((CourseViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public void bindCourseViewHolder(CourseViewHolder holder, int position) {
        holder.bindData(position);
    }

    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(R.layout.item_package_history, parent);
    }

    public class CourseViewHolder extends BaseViewHolder {
        @BindView(R.id.item_layout)
        CardView itemLayout;
        @BindView(R.id.course_cover)
        ImageView ivCover;
        @BindView(R.id.course_title)
        TextView tvTitle;
        @BindView(R.id.overdue)
        ImageView ivOverdue;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.finish_num)
        TextView tvFinish;
        @BindView(R.id.total_num)
        TextView tvTotal;
        @BindView(R.id.deadline)
        TextView tvDeadline;

        public CourseViewHolder(int viewType, ViewGroup parent) {
            super(viewType, parent);
        }

        public void bindData(int position) {
            MyPackageInfo info = (MyPackageInfo) getItem(position);
            GlideUtils.loadPicNormal(getContext(), ivCover, info.courseMenu.pic.s_url, R.drawable.ic_placeholder_course);
            tvTitle.setText(info.courseMenu.title);
            // Only when pid is 38 does the title get a second line with the price after a ¥ sign,
            // in green, with the 14 dp size converted to pixels. Other rows show the title alone.
            if (info.courseMenu.pid == 38) {
                tvTitle.append("\n");
                SpannableString spanString = new SpannableString("¥" + info.courseMenu.price);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#52C527"));
                AbsoluteSizeSpan size = new AbsoluteSizeSpan(DisplayUtil.dip2px(itemView.getContext(), 14F));
                spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(size, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.append(spanString);
            }
            // Progress counts in hundredths so that fractional usage still moves the bar.
            // total_hours 10 gives a max of 1000, and used_hours "2.5" gives a progress of 250.
            progressBar.setMax(info.mypackage.total_hours * 100);
            String used_hours = info.mypackage.used_hours;
            // used stays 0 when used_hours is null or not a number, so the bar and the count then
            // show zero.
            float used = 0;
            try {
                used = Float.parseFloat(used_hours);
            } catch (NumberFormatException | NullPointerException e) {

            }
            progressBar.setProgress((int) (100 * used));
            // Whole values print without a decimal, so 3.0 shows as 3 while 2.5 keeps its
            // fraction.
            if (used == (int) used) {
                tvFinish.setText("已上课时" + (int) used);
            } else {
                tvFinish.setText("已上课时" + used);
            }
            tvTotal.setText("总课时" + info.mypackage.total_hours);
            tvDeadline.setText("截止日期：" + TimeUtils.formatTime("yyyy-MM-dd 00:00", info.mypackage.end_time));
            // Status "4" shows the overdue mark and makes the card half transparent. Any other
            // status resets both, which a recycled row needs.
            if (info.mypackage.status.equals("4")) {
                ivOverdue.setVisibility(View.VISIBLE);
                itemLayout.setAlpha((float) 0.5);
            } else {
                ivOverdue.setVisibility(View.INVISIBLE);
                itemLayout.setAlpha((float) 1.0);
            }
        }
    }
}
