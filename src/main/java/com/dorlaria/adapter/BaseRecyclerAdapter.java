/*
 * Wraps a data list in a RecyclerView adapter that lays out an optional single header, then one
 * row per item, then an optional footer slot whose look follows a load-more state. Subclasses
 * supply item holders and bind them by data index, which the adapter gets by subtracting the
 * header count from the adapter position. The loading, no-more and error methods change the footer
 * state and notify only that slot, while list edits redraw everything. Item and retry listeners
 * must be set before holders are created, since clicks are wired only at creation.
 */
package com.dorlaria.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.base.R;
import com.dorlaria.IListAdapter;
import com.dorlaria.OnItemChildClickListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ## 适配器用法
 * ```
 * List容器{@linkplain BaseRecyclerAdapter 可继承或自定义}
 *
 *
 * ViewHolder{
 *     @{@linkplain #convert(BaseViewHolder, int)} 通过getDataPosition
 *     setClickListener
 *     }
 *
 * ```
 *
 *   ## 可以添加头部!最终头部和加载部分不参与 {@link IListAdapter}中的操作
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter implements IListAdapter<T> {
    /**
     * Reserved view type for the header row, kept near Integer.MAX_VALUE with ViewType's footer
     * values, away from ordinary item types such as the default 0.
     */
    private static final int TYPE_HEADER = Integer.MAX_VALUE - 1;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 2;
    /**
     * Doubles as the footer slot's view type; DEFAULT with no footerView means there is no footer
     * row at all.
     */
    @ViewType
    private int loadMoreStatus = ViewType.DEFAULT;

    private View headerView;
    private View footerView;

    private OnItemClickListener onItemClickListener;
    private OnRetryListener onRetryListener;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * Positions passed to the IListAdapter methods index this list directly, so they exclude the
     * header.
     */
    private List<T> data = new ArrayList<>();
    private Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adopts the caller's list itself, so later edits change that list too; context stays null
     * with this constructor.
     */
    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @ViewType
    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setFooterView(View footerView) {
        // DEFAULT makes the footer slot render this view, since createHolder maps DEFAULT to
        // footerView.
        this.loadMoreStatus = ViewType.DEFAULT;
        this.footerView = footerView;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        // Example: status LOADING with no footerView gives 1, and status DEFAULT with a footerView
        // also gives 1.
        return (loadMoreStatus == ViewType.DEFAULT && footerView == null) ? 0 : 1;
    }

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    private int getLoadMorePosition() {
        return getHeaderCount() + getDataCount();
    }

    public void showLoading() {
        // When no footer row exists yet the slot is inserted; otherwise the existing row is
        // changed so its view type, and thus its holder, is looked up again.
        if (loadMoreStatus == ViewType.DEFAULT && footerView == null) {
            loadMoreStatus = ViewType.LOADING;
            notifyItemInserted(getLoadMorePosition());
        } else {
            loadMoreStatus = ViewType.LOADING;
            notifyItemChanged(getLoadMorePosition());
        }
    }

    public void hideLoadMore() {
        // Only resets the state; the footer row goes away on the next notification unless a
        // footerView is set.
        loadMoreStatus = ViewType.DEFAULT;
    }

    public void showNoMore() {
        loadMoreStatus = ViewType.NO_MORE;
        notifyItemChanged(getLoadMorePosition());

    }

    public void showLoadError() {
        loadMoreStatus = ViewType.LOAD_ERROR;
        notifyItemChanged(getLoadMorePosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public final BaseViewHolder createHolder(final ViewGroup parent, int viewType) {

        BaseViewHolder holder;
        switch (viewType) {
            case ViewType.DEFAULT:
                holder = new BaseViewHolder(footerView);
                break;
            case ViewType.NO_MORE:
                holder = new BaseViewHolder(R.layout.layout_no_more, parent);
                break;
            case ViewType.LOAD_ERROR:
                holder = new BaseViewHolder(R.layout.layout_load_error, parent);
                // The retry handler is attached only when this holder is created, so
                // setOnRetryListener must be called first.
                if (onRetryListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches the row to the loading view before asking the listener to
                            // retry.
                            showLoading();
                            onRetryListener.onRetry();
                        }
                    });
                }
                break;
            case ViewType.LOADING:
                holder = new BaseViewHolder(R.layout.layout_loading, parent);
                break;
            case TYPE_HEADER:
                holder = new BaseViewHolder(headerView);
                break;
            default:
                holder = createItemHolder(parent, viewType);

                if (onItemClickListener != null) {
                    final BaseViewHolder itemHolder = holder;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition is read at click time, so the index follows moves
                            // after binding; with a header, adapter position 3 reports data index
                            // 2.
                            onItemClickListener.onItemClick(parent, v, getDataPosition(itemHolder.getAdapterPosition()));
                        }
                    });
                }
                // Lets BaseViewHolder.setClickListener reach this adapter's child-click listener.
                holder.setAdapter(this);
                break;
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * The position of the viewHolder in Data list
     *
     * @param position viewHolder's position
     * @return position in data list
     */
    public final int getDataPosition(int position) {
        // Example: with a header, adapter position 1 maps to data index 0; without one the value
        // is unchanged.
        return position - getHeaderCount();
    }

    @Override
    public final int getItemCount() {
        // Example: a header, 3 items and a LOADING state give 5 rows, with the header at 0, items
        // at 1 to 3 and the loading row at 4.
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    public int getDataViewType(int position) {
        // Receives the adapter position, not the data index; overrides must return types that
        // avoid the reserved values near Integer.MAX_VALUE.
        return super.getItemViewType(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // The header is checked first, then any position past the data takes the current load-more
        // state as its type.
        return isHeader(position) ? TYPE_HEADER : (isLoadMoreItem(position) ? loadMoreStatus : getDataViewType(position));
    }

    private boolean isLoadMoreItem(int position) {
        return position >= getHeaderCount() + getDataCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        // Header and footer holders are fully built in createHolder, so only data rows reach
        // convert.
        if (!isHeader(position) && !isLoadMoreItem(position)) {
            convert((VH) holder, getDataPosition(position));
        }
    }


    /**
     * Overridable row count used for layout; getDataSize reports the real list size and treats a
     * null list as empty.
     */
    protected int getDataCount() {
        return getDataSize();
    }

    protected int getDataSize() {
        return data == null ? 0 : data.size();
    }

    @CallSuper
    @Override
    public void replaceAll(List<T> replaceData) {
        // Copies into the existing list rather than adopting replaceData, and sends no change
        // notification, so callers follow with refresh().
        data.clear();
        if (replaceData != null) {
            data.addAll(replaceData);
        }
        // Drops any loading, no-more or error footer, so a fresh list starts without one.
        loadMoreStatus = ViewType.DEFAULT;
    }

    @Override
    public List<T> getData() {
        // Returns the live list, so edits made through it send no notification.
        return data;
    }

    @Override
    @CallSuper
    public void addAll(List<T> addData) {
        if (addData != null) {
            data.addAll(addData);
        }
        notifyDataSetChanged();
    }

    @Override
    public void insertItem(int position, T insertData) {
        // Index-based edits pass straight to the list, which throws for an out-of-range index.
        data.add(position, insertData);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T addData) {
        data.add(addData);
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // Unlike the editing methods, returns null for any index outside the list instead of
        // throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public void setItem(int position, T setData) {
        data.set(position, setData);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    @CallSuper
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * 创建子类ViewHolder
     */
    public abstract VH createItemHolder(ViewGroup parent, int viewType);

    /**
     * 数据绑定到View
     *
     * @param dataPosition 已由 {@link #getDataPosition(int)} 转化的Data下标
     */
    public abstract void convert(VH holder, int dataPosition);

    public void setupHolder(BaseViewHolder holder) {
        // Copies the adapter's current item-click listener onto the given holder.
        holder.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts need span sizes; other layout managers are left alone.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span the full width; with 3 spans the header takes 3
                    // while each item takes 1.
                    return (isHeader(position) || isLoadMoreItem(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

}
