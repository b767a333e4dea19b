package com.telrilio.biz.pull.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telrilio.biz.pull.BaseListAdapter;

/**
 * Vertical list for PullRecycler.
 */
public class MyLinearLayoutManager extends LinearLayoutManager implements ILayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager asLayoutManager() {
        return this;
    }

    @Override
    public int getLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }

    /**
     * A list gives the footer a full row anyway, so there is nothing to set up.
     */
    @Override
    public void attachAdapter(BaseListAdapter adapter) {
    }
}
