/*
 * List adapter that shows one bill row per Order: avatar, title, relative date, duration in
 * minutes and amount, all read from the order's orderInfo. Rows are inflated only when no view is
 * recycled, and their child views are fetched through ViewHolder.get.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.ViewHolder;
import com.telrilio.biz.pojo.Order;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.UserUtils;

public class BillAdapter extends BaseAdapter<Order> {

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = getInflater().inflate(R.layout.item_bill, null);
        ImageView ivAvatar = ViewHolder.get(convertView, R.id.item_avatar);
        TextView tvContent = ViewHolder.get(convertView, R.id.item_content);
        TextView tvDate = ViewHolder.get(convertView, R.id.item_date);
        TextView tvTime = ViewHolder.get(convertView, R.id.item_time);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_price);
        Order item = getItem(position);

        // An order without orderInfo leaves the row untouched, so a recycled row keeps the image
        // and text of the order it showed before.
        if (item.orderInfo != null) {
            GlideUtils.loadPicNormal(getContext(), ivAvatar, item.orderInfo.icon, R.drawable.ic_default_avatar_square);
            tvContent.setText(item.orderInfo.title);
            tvDate.setText(UserUtils.formatRelativeDate(getContext(), item.orderInfo.create_time));
            // Appends a localized minutes suffix to the min value, so for example 15 is shown as
            // 15 followed by that string.
            tvTime.setText(item.orderInfo.min + getContext().getResources().getString(R.string.str_minute_zh));
            int taocan = item.orderInfo.taocan;
            tvPrice.setText(item.orderInfo.zhangdanmoney);
        }
        return convertView;
    }
}
