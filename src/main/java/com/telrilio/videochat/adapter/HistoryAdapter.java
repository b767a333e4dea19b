/*
 * Shows a list of past orders, one row per Order, with avatar, name, duration, date, a badge and
 * an audio icon. getView reuses row views through a ViewHolder kept as the view's tag and fills it
 * from the Order and its orderInfo. It also records in recordPaths which recording, if any, the
 * row offers. The click listeners set on each bind open the teacher detail screen or the record
 * screen, and the record screen gets the path saved for that position. updateOrderInfo stores a
 * separate OrderInfo and expanded flag and redraws every row.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderInfo;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.RecordDetailActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.tools.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * List adapter for past orders. recordPaths holds one entry per position, set each time getView
 * binds that row.
 */
public class HistoryAdapter extends BaseAdapter<Order> {
    public OrderInfo orderInfo;
    public boolean expanded=false;
    public ArrayList<String> recordPaths=new ArrayList<>();

    public HistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces both fields, then calls notifyDataSetChanged so that every visible row is bound
     * again.
     */
    public void updateOrderInfo(OrderInfo orderInfo,boolean expanded){
        this.orderInfo=orderInfo;
        this.expanded=expanded;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // kept as the tag, and later reuse skips the view lookups.
        if(convertView==null){
            convertView=getInflater().inflate(R.layout.item_history,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        final Order order=getItem(position);
        // Without a user the avatar and name are reset, because a recycled row may still show the
        // values of the previous order.
        if(order.user!=null){
            UserUtils.loadAvatarImage(getContext(),holder.avatarView,order.user.avatar);
            holder.name.setText(order.user.userInfo.user_name);
        }else{
            UserUtils.loadAvatarUrl(getContext(),holder.avatarView,"");
            holder.name.setText("");
        }
        if(order.orderInfo!=null) {
            // d is end_time minus start_time in the unit orderInfo uses, and it feeds both the
            // duration text and the badge rule below.
            long d = order.orderInfo.end_time - order.orderInfo.start_time;
            holder.time.setText(TimeUtils.formatChronometerTime(d));
            holder.date.setText(com.telrilio.videochat.util.UserUtils.formatRelativeDate(getContext(),order.orderInfo.create_time));
            // The badge shows only when comment is 0 and d is at least 60. For example, start 100
            // and end 130 give d = 30, which hides it, while end 200 gives d = 100, which shows
            // it.
            if(order.orderInfo.comment==0){//未评价
                if ((int)d < 60) {
                    holder.state.setVisibility(View.GONE);
                } else {
                    holder.state.setVisibility(View.VISIBLE);
                }
            }else{
                holder.state.setVisibility(View.GONE);
            }
        }else{
            // The state badge is hidden when orderInfo is null.
            holder.state.setVisibility(View.GONE);
            holder.time.setText("unknown");
            holder.date.setText("");
        }

        while (recordPaths.size() <= position) recordPaths.add("");
        // recordPaths was grown above to at least position + 1 entries, so the set calls below
        // stay in range. A local file named from bind_id in the storage dir takes priority over
        // recordUrl, and with neither the icon is hidden.
        if(order.orderInfo!=null){
            String av=StorageUtil.getStorageDir().getAbsolutePath()+"/record"+order.orderInfo.bind_id+".amr";
            File file = new File(av);
            if(file.exists()){
                holder.audioState.setVisibility(View.VISIBLE);
                // Every branch sets this position's entry; an empty string marks a row with no
                // recording.
                recordPaths.set(position, file.getAbsolutePath());
            }else{
                if(TextUtils.isEmpty(order.orderInfo.recordUrl)){
                    holder.audioState.setVisibility(View.GONE);
                    recordPaths.set(position, "");
                }else{
                    holder.audioState.setVisibility(View.VISIBLE);
                    recordPaths.set(position, order.orderInfo.recordUrl);
                }

            }
        }else{
            holder.audioState.setVisibility(View.GONE);
            recordPaths.set(position, "");
        }
        // Listeners are set again on every bind, replacing those of the row's previous order, and
        // each one closes over the order of this call.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order!=null&&order.user!=null){
                    Intent intent=new Intent(getContext(), TeacherDetailActivity.class);
                    intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER,order.user);
                    getContext().startActivity(intent);
                }
            }
        });
        holder.audioState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order!=null&&order.orderInfo!=null){
                    Intent intent=new Intent(getContext(),RecordDetailActivity.class);
                    intent.putExtra("orderData",order);
                    intent.putExtra("autoPlay",true);
                    // Reads the list by adapter position, which holds this row's path.
                    intent.putExtra("recordPath",recordPaths.get(position));
                    getContext().startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the six row views, and ButterKnife.bind fills the annotated fields from the row
     * through the matching ViewBinding class.
     */
    public static class ViewHolder{
        @BindView(R.id.item_avatar) AvatarView avatarView;
        @BindView(R.id.item_name) TextView name;
        @BindView(R.id.item_date) TextView date;
        @BindView(R.id.item_state) TextView state;
        @BindView(R.id.item_time) TextView time;
        @BindView(R.id.audio_state) ImageView audioState;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
