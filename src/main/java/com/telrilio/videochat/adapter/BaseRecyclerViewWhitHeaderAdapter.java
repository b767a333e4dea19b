/*
 * Abstract RecyclerView adapter that lists items with an optional header view in the first slot.
 * Subclasses create and bind the item holders. This class picks the view type, wraps the header in
 * a plain holder, shifts positions by one while a header is set, and attaches a click listener
 * that reports the list index and the item. getItemViewType, getItemCount and getRealPosition all
 * depend on headerView, so they change together when it is set.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseRecyclerViewWhitHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ArrayList<T> dataList = new ArrayList<>();

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    protected MyOnItemClickListener onItemClickListener;
    protected View headerView;

    public BaseRecyclerViewWhitHeaderAdapter(Context context, ArrayList<T> datum) {
        this.context = context;
        // Keeps the caller's list itself rather than a new one, so addData appends into it; a null
        // list fails on the first count.
        this.dataList = datum;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(TYPE_HEADER);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void addData(ArrayList<T> datum) {
        // A null argument is ignored, and no change is signalled.
        if (datum != null) {
            this.dataList.addAll(datum);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) return TYPE_ITEM;
        // With a header, positions 0, 1 and 2 give header, item and item.
        if (position == TYPE_HEADER) return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) return new BaseViewHolder(headerView);
        else return createItemViewHolder(parent, viewType);
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header, holder position 3 maps to list index 2.
        return headerView == null ? position : position - 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // The header holder has no data to bind.
        if (getItemViewType(pos) == TYPE_HEADER) return;
        final int position = getRealPosition(holder);
        final T data = dataList.get(position);
        // Subclasses receive the adapter position, which counts the header, while the data comes
        // from the shifted list index.
        bindItemViewHolder(holder, pos, data);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, data);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // For example, 5 items with a header give 6 rows.
        return headerView == null ? dataList.size() : dataList.size() + 1;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MyOnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
