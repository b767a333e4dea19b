/*
 * Holds one row view for BaseRecyclerAdapter, binds ButterKnife-annotated fields to it, and routes
 * clicks on chosen child views to the adapter's child-click listener with a data index.
 */
package com.dorlaria.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dorlaria.OnItemClickListener;

/**
 * This is a base class for holding a View.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private OnItemClickListener onItemClickListener;
    BaseRecyclerAdapter adapter;
    private ViewGroup parent;

    public BaseViewHolder(@LayoutRes int resLayout, final ViewGroup parent) {
        // Inflates with attachToRoot false so the parent's layout params apply without adding the
        // view; parent is stored only after the view is built.
        this(LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false));
        this.parent = parent;
    }

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, this.itemView);
        // Runs from the constructor, before subclass field initializers, so overrides must not
        // rely on subclass fields.
        onAttachContext(view.getContext());
    }


    protected void onAttachContext(Context context) {

    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public Context getContext() {
        return this.itemView.getContext();
    }

    public void setClickListener(View view) {
        if (!view.isClickable())
            view.setClickable(true);
        // The listener is looked up at click time; holders without an adapter, such as header and
        // footer holders, ignore the click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getDataPosition());
                }
            }
        });
    }

    protected BaseViewHolder setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    private int getDataPosition() {
        // Example: with a header, layout position 3 reports 2, and a position inside the header
        // reports 0.
        return getLayoutPosition() >= adapter.getHeaderCount() ? getLayoutPosition() - adapter.getHeaderCount() : 0;
    }
}
