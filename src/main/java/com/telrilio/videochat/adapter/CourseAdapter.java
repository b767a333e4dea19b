/*
 * Binds Course items into item_course rows for a list view. getView reuses a recycled row when one
 * is given and reaches its views through a ViewHolder stored in the row's tag. It then fills in
 * the title, the content, a small picture and the finished count, shows or hides a completed
 * badge, and sets the level label. Every bound field is written on each call, so values left from
 * a recycled row do not carry over.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.base.widget.RoundImageView;
import com.telrilio.biz.pojo.Course;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class CourseAdapter extends BaseAdapter<Course> {

    public CourseAdapter(Context context, ArrayList<Course> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is offered for reuse; the holder is attached as a
        // tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_course, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Course item = getItem(position);

        holder.nameView.setText(item.courseInfo.title);
        holder.subnameView.setText(item.courseInfo.content);
        PicUtils.loadpicSmall(getContext(), holder.imageView, item.courseInfo.pic);
        // The finished count is formatted into the course_finished_num string resource.
        holder.numView.setText(getContext().getString(R.string.course_finished_num, item.courseInfo
                .finished_num));

        // complete equal to 1 shows the badge and its backdrop, and any other value hides both.
        // Both branches set visibility because rows are recycled.
        if (item.courseStatus.complete == 1) {
            holder.finishedView.setVisibility(View.VISIBLE);
            holder.finishedBgView.setVisibility(View.VISIBLE);
        } else {
            holder.finishedView.setVisibility(View.GONE);
            holder.finishedBgView.setVisibility(View.GONE);
        }
        //如果有rating则显示rating
        if (!"".equals(item.courseInfo.rating)) {
            holder.levelView.setVisibility(View.VISIBLE);
            holder.levelView.setText(item.courseInfo.rating);
        } else {
            // The text is set before the visibility check, so a hidden label still holds the level
            // text.
            holder.levelView.setText(item.courseInfo.level);
            if (!"".equals(item.courseInfo.level)) {
                holder.levelView.setVisibility(View.VISIBLE);
            } else {
                holder.levelView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Caches each row's child views, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView nameView;
        RoundImageView imageView;
        TextView subnameView;
        TextView finishedView;
        View finishedBgView;
        TextView levelView;
        TextView numView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.course_name);
            imageView = (RoundImageView) view.findViewById(R.id.course_image);
            subnameView = (TextView) view.findViewById(R.id.course_subname);
            finishedView = (TextView) view.findViewById(R.id.course_finished);
            finishedBgView = view.findViewById(R.id.course_finished_bg);
            levelView = (TextView) view.findViewById(R.id.course_level);
            numView = (TextView) view.findViewById(R.id.course_num);
        }
    }
}
