/*
 * Stand-in for the handmark PullToRefresh library (served only as an apklib, and called with
 * obfuscated names): a real ListView (built with the layout's attributes) with a header row and a
 * footer row that show a spinner while refreshing from that end. The header row counts in item
 * positions, as the callers expect.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private View headerIndicator;
    private View footerIndicator;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        headerIndicator = createIndicator(context);
        footerIndicator = createIndicator(context);
        listView.addHeaderView(wrap(context, headerIndicator), null, false);
        listView.addFooterView(wrap(context, footerIndicator), null, false);
        return listView;
    }

    /** The row itself stays in the list; only its content is shown or hidden. */
    private static View wrap(Context context, View indicator) {
        FrameLayout row = new FrameLayout(context);
        row.addView(indicator);
        return row;
    }

    private static View createIndicator(Context context) {
        LinearLayout indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        indicator.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载…");
        text.setPadding(pad, 0, 0, 0);
        indicator.addView(text);
        indicator.setVisibility(GONE);
        return indicator;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getListPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getChildCount();
        return count == 0
                || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getListPaddingBottom());
    }

    @Override
    protected void showRefreshIndicator(boolean atStart) {
        (atStart ? headerIndicator : footerIndicator).setVisibility(VISIBLE);
    }

    @Override
    protected void hideRefreshIndicators() {
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** Shown in place of the list while its adapter is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) {
            addView(emptyView);
        }
        getRefreshableView().setEmptyView(emptyView);
    }
}
