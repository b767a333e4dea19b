/*
 * Lists course units by title and marks those whose learned value is 2 with green text and a
 * visible finished icon. Other units get a state-dependent text colour and a hidden icon. Recycled
 * rows keep their ViewHolder in the view tag.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.pojo.CourseUnit;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class FilterInAdapter extends BaseAdapter<CourseUnit> {
    public FilterInAdapter(Context context, ArrayList<CourseUnit> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_filter_course, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CourseUnit unit = getItem(position);
        holder.unit.setText(unit.unitTitle);
        // Both branches set the colour and the icon visibility, so a recycled row never keeps the
        // look of the unit it showed before.
        if(unit.learned == 2){
            holder.unit.setTextColor(getContext().getResources().getColor(R.color.color_green));
            holder.finished.setVisibility(View.VISIBLE);
        } else {
            // A colour state list is loaded here, so the text colour changes with the view's
            // state, for example when it is selected.
            holder.unit.setTextColor(getContext().getResources().getColorStateList(R.drawable.text_green_selected_666));
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up across rows.
            holder.finished.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView unit;
        ImageView finished;

        public ViewHolder(View v) {
            this.unit = UIUtil.find(v, R.id.filter_unit);
            this.finished = UIUtil.find(v, R.id.filter_finished);
        }
    }

}
