/*
 * Grid span lookup that lets footer positions reported by the adapter fill a whole row, while
 * every other item takes one span; spanCount should equal the GridLayoutManager's span count.
 */
package com.telrilio.biz.pull;

import android.support.v7.widget.GridLayoutManager;

/**
 * 处理gridlayout在加载更多时正常显示
 */
public class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private BaseListAdapter adapter;
	private int spanCount;

	public FooterSpanSizeLookup(BaseListAdapter adapter, int spanCount) {
		this.adapter = adapter;
		this.spanCount = spanCount;
	}

	@Override
	public int getSpanSize(int position) {
		return adapter.isLoadingFooter(position) || adapter.isEndFooter(position) ? spanCount : 1;
	}
}
