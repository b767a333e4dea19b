/*
 * A single-choice list that shows Filter items in a RecyclerView and tracks at most one selected
 * item. The selection is held in the outer view and read by the adapter on every row bind, so any
 * change is followed by a full refresh. Tapping the selected item clears the selection, and
 * tapping another item replaces it.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.videochat.R;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.utils.SimpleDivider;

import java.util.List;

class SingleChoiceView extends FrameLayout {
    private SingleChoiceAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Null means nothing is chosen; rows are matched to it with equals, not identity.
     */
    private Filter selected;

    public SingleChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public SingleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The adapter is created before inflation, then attached to the inflated RecyclerView with an
     * 8dp divider converted to pixels.
     */
    public SingleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new SingleChoiceAdapter(context);
        LayoutInflater.from(context).inflate(R.layout.layout_single_choice, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleDivider(DisplayUtil.dip2px(context, 8.0f)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Toggle logic: with A selected, tapping A clears the selection and tapping B
                // makes B the selection.
                Filter filter = (Filter) adapter.getItem(position);
                if (selected != null && selected.equals(filter)) {
                    selected = null;
                } else {
                    selected = filter;
                }
                // Redraws every row, so the previously selected row loses its highlight.
                adapter.refresh();
            }
        });
    }

    /**
     * Replaces all items but keeps the current selection, which stays highlighted only if an equal
     * item is still in the list.
     */
    public void setItems(List<Filter> onlineStates) {
        adapter.replaceAll(onlineStates);
        adapter.refresh();
    }

    /**
     * The value need not be in the list; then no row is highlighted, but getSelected still returns
     * it.
     */
    public void setSelected(Filter selected) {
        this.selected = selected;
        adapter.notifyDataSetChanged();
    }

    public Filter getSelected() {
        return selected;
    }

    public class SingleChoiceAdapter extends BaseRecyclerAdapter<Filter, SingleChoiceViewHolder> {

        SingleChoiceAdapter(Context context) {
            super(context);
        }

        @Override
        public void convert(SingleChoiceViewHolder holder, int position) {
            Filter onlineState = (Filter) getItem(position);
            holder.tvText.setText(onlineState.getDisplayName());
            boolean isSelected = selected != null && selected.equals(onlineState);
            holder.tvText.setSelected(isSelected);
            holder.layout.setSelected(isSelected);
            if (isSelected) {
                holder.ivFlag.setVisibility(VISIBLE);
            } else {
                holder.ivFlag.setVisibility(GONE);
            }
        }

        @Override
        public SingleChoiceViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new SingleChoiceViewHolder(R.layout.item_filter_config, parent);
        }
    }

    /**
     * These fields are assigned by SingleChoiceView$SingleChoiceViewHolder_ViewBinding from the
     * item_filter_config row layout.
     */
    class SingleChoiceViewHolder extends BaseViewHolder {
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        public SingleChoiceViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }
    }

}
