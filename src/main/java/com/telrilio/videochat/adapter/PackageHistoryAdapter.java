/*
 * Lists TaocanInfo package history in two row kinds: items with type 1 and all others. Both kinds
 * inflate the same layout and find the same three text views, but they fill them differently. The
 * end date is always formatted with IshowUtil.formatPackageEndDate.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.biz.pojo.TaocanInfo;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;

import java.util.ArrayList;

public class PackageHistoryAdapter extends BaseAdapter<TaocanInfo> {

    private static final int TYPE_FREE = 0x01;
    private static final int TYPE_OTHER = 0x02;

    private final int viewTypeCount = 2;

    public PackageHistoryAdapter(Context context, ArrayList<TaocanInfo> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtracting 1 maps type 1 items to 0 and all others to 1, which stays inside the
        // 0..viewTypeCount-1 range that ListView requires.
        return getItem(position).type == 1 ? TYPE_FREE - 1 : TYPE_OTHER - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreeViewHolder freeViewHolder = null;
        OtherViewHolder otherViewHolder = null;
        TaocanInfo taocanInfo = getItem(position);
        // This uses the same test as getItemViewType, so a recycled convertView carries a holder
        // of the matching class. Changing one test without the other would break the casts below.
        if (taocanInfo.type == 1) {
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.item_my_package_list, parent, false);
                freeViewHolder = new FreeViewHolder(convertView);
                convertView.setTag(freeViewHolder);
            } else {
                freeViewHolder = (FreeViewHolder) convertView.getTag();
            }
            // For type 1, taocan.cycle is formatted as a duration and day_time fills the
            // package_daytime string.
            freeViewHolder.duration.setText(IshowUtil.formatDuration(getContext(), taocanInfo.taocan.cycle));
            freeViewHolder.dayTime.setText(getContext().getString(R.string.package_daytime, taocanInfo.taocan.day_time));
            freeViewHolder.limitDate.setText(IshowUtil.formatPackageEndDate(getContext(), taocanInfo.end_time));
        } else {
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.item_my_package_list, parent, false);
                otherViewHolder = new OtherViewHolder(convertView);
                convertView.setTag(otherViewHolder);
            } else {
                otherViewHolder = (OtherViewHolder) convertView.getTag();
            }
            // Other packages show the taocan title in place of a duration, with fixed daily-lesson
            // text.
            otherViewHolder.duration.setText(taocanInfo.taocan.title);
            otherViewHolder.dayTime.setText("每天1节课");
            otherViewHolder.limitDate.setText(IshowUtil.formatPackageEndDate(getContext(), taocanInfo.end_time));
        }

        return convertView;
    }

    /**
     * The two holders are identical, but separate classes tie each tag to its own view type.
     */
    class FreeViewHolder {
        TextView duration;
        TextView dayTime;
        TextView limitDate;

        public FreeViewHolder(View convertView) {
            duration = (TextView) convertView.findViewById(R.id.item_package_duration);
            dayTime = (TextView) convertView.findViewById(R.id.item_package_day_time);
            limitDate = (TextView) convertView.findViewById(R.id.item_package_limit_date);
        }
    }

    class OtherViewHolder {
        TextView duration;
        TextView dayTime;
        TextView limitDate;

        public OtherViewHolder(View convertView) {
            duration = (TextView) convertView.findViewById(R.id.item_package_duration);
            dayTime = (TextView) convertView.findViewById(R.id.item_package_day_time);
            limitDate = (TextView) convertView.findViewById(R.id.item_package_limit_date);
        }
    }

}
