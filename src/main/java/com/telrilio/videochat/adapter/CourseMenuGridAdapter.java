/*
 * Fills a list- or grid-style view with CourseMenu entries using the normal course item layout.
 * Each entry shows the cover from pic.s_url, the title and the finished count. Views are recycled
 * through convertView, and the ViewHolder stored in the view's tag spares repeated lookups.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class CourseMenuGridAdapter extends BaseAdapter<CourseMenu> {
    public CourseMenuGridAdapter(Context context, ArrayList<CourseMenu> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when none is offered for reuse; a reused view already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.course_menu_normal_course_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CourseMenu courseMenu = getItem(position);
        PicUtils.loadpicSmall(getContext(), holder.cover, courseMenu.pic.s_url);
        holder.title.setText(courseMenu.title);
        // The "" prefix makes the count a string, so setText does not read it as a resource id.
        holder.finished.setText("" + courseMenu.finished_num);

        return convertView;
    }

    class ViewHolder {
        public ImageView cover;
        public TextView title;
        TextView finished;

        public ViewHolder(View v) {
            this.cover = (ImageView) v.findViewById(R.id.course_pic);
            this.title = (TextView) v.findViewById(R.id.course_title);
            this.finished = (TextView) v.findViewById(R.id.course_finished);
        }
    }
}
