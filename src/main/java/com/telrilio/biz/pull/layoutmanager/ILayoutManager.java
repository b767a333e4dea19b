package com.telrilio.biz.pull.layoutmanager;

import android.support.v7.widget.RecyclerView;

import com.telrilio.biz.pull.BaseListAdapter;

/**
 * What PullRecycler needs from its layout manager: the manager itself, the last visible row (to
 * start loading more) and a hook to learn the adapter.
 */
public interface ILayoutManager {

    RecyclerView.LayoutManager asLayoutManager();

    int getLastVisiblePosition();

    void attachAdapter(BaseListAdapter adapter);
}
