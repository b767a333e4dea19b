package com.telrilio.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; subclasses write getView. A list given to the constructor is
 * used as it is; setDatas and appendDatas copy the items in, so the caller may keep changing its
 * own list, and they redraw the list unless told not to.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    private final LayoutInflater inflater;
    private ArrayList<T> datas;

    public BaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseAdapter(Context context, ArrayList<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * The adapter's own list; changes to it show after notifyDataSetChanged.
     */
    public ArrayList<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> items) {
        setDatas(items, true);
    }

    /**
     * Replaces all items with those given (none for null).
     */
    public void setDatas(List<T> items, boolean notify) {
        datas = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void appendDatas(List<T> items) {
        appendDatas(items, true);
    }

    /**
     * Adds the items given after the present ones.
     */
    public void appendDatas(List<T> items, boolean notify) {
        datas.addAll(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
