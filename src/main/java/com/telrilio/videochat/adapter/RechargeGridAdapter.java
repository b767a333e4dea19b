/*
 * Renders a grid of recharge options, choosing one of three row layouts per PayItem. An item with
 * id 1 gets a single text row, an item with type 1 gets a fixed "other amount" cell, and every
 * other item gets a money-plus-bonus cell. getItemViewType decides the type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back and hands it
 * to that type's bind method. One shared selectedPosition drives the highlight in every bind
 * method, and both setSelectedPosition and setItems redraw the whole list. Clicks go to an
 * optional listener, which must be set before rows are bound.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.base.utils.StringUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.pojo.PayItem;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class RechargeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_OTHER = 3;
    public ArrayList<PayItem> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * -1 means nothing is selected: no bound position equals it, so every row draws in its
     * unselected style.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public RechargeGridAdapter(Context context, ArrayList<PayItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType other than the three constants; getItemViewType only ever
        // returns those three.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ONE:
                view = inflater.inflate(R.layout.item_pay_one, parent, false);
                holder = new OneViewHolder(view);
                break;
            case TYPE_TWO:
                view = inflater.inflate(R.layout.item_pay_two, parent, false);
                holder = new TwoViewHolder(view);
                break;
            case TYPE_OTHER:
                view = inflater.inflate(R.layout.item_pay_other, parent, false);
                holder = new OtherViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PayItem item = items.get(position);
        // The type is recomputed from the same position, so each cast matches the holder class
        // that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case TYPE_ONE:
                bindOneViewHolder((OneViewHolder) holder, item, position);
                break;
            case TYPE_TWO:
                bindTwoViewHolder((TwoViewHolder) holder, item, position);
                break;
            case TYPE_OTHER:
                bindOtherViewHolder((OtherViewHolder) holder, item, position);
                break;
        }
        // A row gets a click handler only if listener is non-null when the row is bound. The
        // callback receives the position captured at this bind, and that value is kept until the
        // row is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder, position);
                }
            });
        }
    }

    private void bindOtherViewHolder(OtherViewHolder holder, PayItem item, int position) {
        // The item's fields are ignored here; the cell always shows the same string, and only the
        // selection changes its look.
        holder.moneyText.setText(context.getString(R.string.recharge_other));
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_cor4_strogreen_shape);
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_green));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_cor4_stroke_shape);
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_text_3));
        }
    }

    private void bindTwoViewHolder(TwoViewHolder holder, PayItem item, int position) {
        // The money is shown after a ¥ sign, formatted by StringUtils.parseString.
        holder.moneyText.setText("¥" + StringUtils.parseString(item.money));
        // The bonus line is hidden when given_money is zero or negative. Its text is still filled
        // in below, so a hidden view also holds a formatted value.
        if (item.given_money <= 0) {
            holder.giveText.setVisibility(View.GONE);
        } else {
            holder.giveText.setVisibility(View.VISIBLE);
        }
        holder.giveText.setText(context.getString(R.string.recharge_give, StringUtils.parseString(item.given_money)));
        // Both branches set both the background and the text colour because holders are reused: a
        // recycled selected cell must be reset to the stroke background and color_text_3.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_cor4_strogreen_shape);
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_green));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_cor4_stroke_shape);
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_text_3));
        }
    }

    private void bindOneViewHolder(OneViewHolder holder, PayItem item, int position) {
        holder.rechargeText.setText(context.getString(R.string.recharge_title, StringUtils.parseString(item.money), StringUtils.parseString(item.given_money)));
        // For the single-row type, selection is shown by disabling the text view rather than
        // recolouring it. The flag is set in both branches so recycled holders are reset.
        if (selectedPosition == position) {
            holder.rechargeText.setEnabled(false);
        } else {
            holder.rechargeText.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so id wins over type. An item with id 1 and type 1 becomes
        // TYPE_ONE, an item with id 5 and type 1 becomes TYPE_OTHER, and an item with id 5 and
        // type 0 becomes TYPE_TWO.
        PayItem item = items.get(position);
        if (item.id == 1) {
            return TYPE_ONE;
        } else if (item.type == 1) {
            return TYPE_OTHER;
        } else {
            return TYPE_TWO;
        }
    }

    /**
     * Redraws every row, so both the previously selected and the newly selected cell update; pass
     * -1 to clear the selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference as given and refreshes all rows. A null list is allowed
     * because getItemCount treats it as zero.
     */
    public void setItems(ArrayList<PayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Receives the clicked holder and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        TextView rechargeText;

        public OneViewHolder(View itemView) {
            super(itemView);
            rechargeText = (TextView) UIUtil.find(itemView, R.id.recharge);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView giveText;

        public TwoViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) UIUtil.find(itemView, R.id.recharge_money);
            giveText = (TextView) UIUtil.find(itemView, R.id.recharge_give);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;

        public OtherViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) UIUtil.find(itemView, R.id.recharge_money);
        }
    }


}
