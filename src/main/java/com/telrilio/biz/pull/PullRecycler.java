/*
 * Combines a SwipeRefreshLayout, a RecyclerView and an empty view into one widget that drives
 * pull-to-refresh and load-more through a single listener. A swipe or autoRefresh sets the
 * refreshing state and calls onRefreshOrLoad. Scrolling to the end with hasMore set switches to
 * loading, shows the adapter's loading footer, disables swiping and calls the same listener. The
 * caller then calls finishLoad, after showNoMore if there is no more data, to return to normal or
 * to show the end footer. setLayoutManager must come before setAdapter, and the layout manager,
 * adapter and listener must all be set before scrolling can trigger a load.
 */
package com.telrilio.biz.pull;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrilio.biz.R;
import com.telrilio.biz.pull.layoutmanager.ILayoutManager;

public class PullRecycler extends FrameLayout
		implements SwipeRefreshLayout.OnRefreshListener {

	public static final int STATE_REFRESHING = 1;
	public static final int STATE_LOADING    = 2;
	public static final int STATE_NO_MORE    = 3; // 已经加载了全部数据
	public static final int STATE_NORMAL     = 0;

	/**
	 * Supplies the last visible position and the underlying LayoutManager, and is handed the
	 * adapter.
	 */
	private ILayoutManager layoutManager; // 布局管理器
	/**
	 * Holds one of the four STATE_ constants here, kept separately from the adapter's footer
	 * state.
	 */
	private int state = STATE_NORMAL; // 当前刷新的状态
	/**
	 * Stays false until setHasMore(true), so load-more never starts on its own.
	 */
	private boolean hasMore = false;
	private boolean refreshEnabled = true;

	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private LinearLayout emptyLayout;
	private OnRecyclerRefreshListener refreshListener;
	private BaseListAdapter adapter;

	public PullRecycler(Context context) {
		super(context);
		init();
	}

	public PullRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullRecycler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// attachToRoot true puts the inflated layout inside this FrameLayout, so the findViewById
		// lookups below search it.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_pull_to_refresh, this, true);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.black);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// The state check stops repeated scroll events from starting a second load while
				// one is running, during a refresh, or after showNoMore.
				if((state == STATE_NORMAL) && hasMore && canLoadMore()){//显示正在加载更多
					state = STATE_LOADING;
					adapter.setState(BaseListAdapter.STATE_LOADING);
					refreshLayout.setEnabled(false);
					refreshListener.onRefreshOrLoad(STATE_LOADING);
				}
			}
		});
	}

	private boolean canLoadMore() {
		int lastPosition = layoutManager.getLastVisiblePosition();
		// Becomes true only once the last item is visible: with 20 items, last visible position 19
		// gives 1 and loads, while 18 gives 2 and waits. The count includes the adapter's footer
		// slot.
		return layoutManager.asLayoutManager().getItemCount() - lastPosition < 2;
	}

	/**
	 * 设置是否还有更多
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		// Any report about more data hides the empty view.
		if(emptyLayout.getVisibility() != GONE){
			emptyLayout.setVisibility(GONE);
		}
	}

	/**
	 * 设置是否能刷新
	 */
	public void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
		refreshLayout.setEnabled(refreshEnabled);
	}

	/**
	 * 设置布局管理器
	 */
	public void setLayoutManager(ILayoutManager layoutManager){
		this.layoutManager = layoutManager;
		recyclerView.setLayoutManager(layoutManager.asLayoutManager());
	}

	public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration){
		if(itemDecoration != null){
			recyclerView.addItemDecoration(itemDecoration);
		}
	}

	public void setAdapter(BaseListAdapter adapter){
		this.adapter = adapter;
		recyclerView.setAdapter(adapter);
		// Needs layoutManager to be set already, so setLayoutManager must be called first.
		layoutManager.attachAdapter(adapter);
	}

	public void autoRefresh() {
		// Posting waits until the view can run queued work. setRefreshing(true) only shows the
		// spinner, so onRefresh is called directly to notify the listener.
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(true);
				onRefresh();
			}
		});
	}

	public void setOnRefreshListener(OnRecyclerRefreshListener listener) {
		refreshListener = listener;
	}

	public void finishLoad() {
		switch (state) {
			case STATE_REFRESHING:
				// Refresh is done: hide the spinner and drop any footer.
				refreshLayout.setRefreshing(false);
				adapter.setState(BaseListAdapter.STATE_NORMAL);
				state = STATE_NORMAL;
				break;
			case STATE_LOADING:
				// Load-more is done: remove the loading footer and allow swiping again.
				adapter.setState(BaseListAdapter.STATE_NORMAL);
				refreshLayout.setEnabled(true);
				state = STATE_NORMAL;
				break;
			case STATE_NO_MORE:
				// 没有更多数据时，如果正在刷新，取消刷新状态
				if (refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(false);
				}
				adapter.setState(BaseListAdapter.STATE_END);
				refreshLayout.setEnabled(true);
				break;
		}
	}

	public void showNoMore() {
		// Only the flag changes here; the end footer appears at the next finishLoad.
		state = STATE_NO_MORE;
	}

	@Override
	public void onRefresh() {
		// This overwrites any state, including no-more, so once finishLoad returns to normal,
		// scrolling can load more again.
		state = STATE_REFRESHING;
		if (refreshListener != null) {
			refreshListener.onRefreshOrLoad(STATE_REFRESHING);
		}
	}

	public void setSelection(int position) {

		recyclerView.scrollToPosition(position);
	}

	/**
	 * Expects the empty layout to contain an ImageView with id empty_iv.
	 */
	public void setEmptyView4Icon(int resourceId) {
		((ImageView) emptyLayout.findViewById(R.id.empty_iv)).setImageResource(resourceId);
	}

	public void showEmptyView() {
		emptyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A single callback serves both actions; the argument is STATE_REFRESHING or STATE_LOADING.
	 */
	public interface OnRecyclerRefreshListener {
		/**刷新和加载更多都用这个接口*/
		void onRefreshOrLoad(int state);
	}

}
