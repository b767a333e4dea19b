/*
 * Lists PayItem recharge options with at most one row highlighted at a time. selectedPosition
 * starts at -1, which matches no row, and setSelectedPosition rebinds every row so only the
 * matching position gets the green-stroke background.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.pojo.PayItem;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class RechargeListAdapter extends BaseAdapter<PayItem> {

    private int selectedPosition = -1;

    public RechargeListAdapter(Context context, ArrayList<PayItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView==null){
            convertView = getInflater().inflate(R.layout.item_recharge,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        PayItem item = getItem(position);
        // Type 0 is a fixed amount shown as ¥ plus money, with the given_money bonus shown. Any
        // other type shows the generic recharge_other text and hides the bonus, and both branches
        // set visibility because rows are reused.
        if (item.type == 0) {
            viewHolder.money.setText("¥"+item.money);
            viewHolder.give.setText(getContext().getString(R.string.recharge_give, item.given_money));
            viewHolder.give.setVisibility(View.VISIBLE);
        } else {
            viewHolder.money.setText(getContext().getString(R.string.recharge_other));
            viewHolder.give.setVisibility(View.GONE);
        }

        // The background is set in both branches so that a reused row drops an old highlight.
        if(selectedPosition == position){
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_cor4_strogreen_shape);
        }else{
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_cor4_stroke_shape);
        }
        return convertView;
    }

    class ViewHolder{
        View itemView;
        TextView money;
        TextView give;
        public ViewHolder(View convertView) {
            // The row root is kept so its background can be changed on each bind.
            this.itemView = convertView;
            money = (TextView)UIUtil.find(convertView,R.id.recharge_money);
            give = (TextView)UIUtil.find(convertView,R.id.recharge_give);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
