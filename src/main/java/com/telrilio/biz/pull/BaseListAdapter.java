/*
 * Adds a load-more footer to a RecyclerView adapter; subclasses supply the content holders and the
 * content count. The state field decides whether one extra last slot exists: getItemCount,
 * getItemViewType, isLoadingFooter and bindItem all treat position getItemCount()-1 as the footer
 * when state is loading or end. onCreateViewHolder sends both footer types to a shared footer
 * holder and every other type to createContentHolder, and binding goes to each holder's bindData.
 * setState keeps RecyclerView in step by notifying only that last slot.
 */
package com.telrilio.biz.pull;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrilio.biz.R;

public abstract class BaseListAdapter extends RecyclerView.Adapter {

	protected static final int TYPE_LOADING_FOOTER = 100; // 加载更多的footer
	protected static final int TYPE_END_FOOTER     = 101; // 已加载全部数据的footer
	public static final int STATE_NORMAL  = 0; // 普通状态，能加载更多
	public static final int STATE_LOADING = 1; // 正在加载，不能加载更多，有loading动画
	public static final int STATE_END     = 2; // 已加载全部，不能加载更多，有“没有更多内容了”的提示
	/**
	 * Holds one of the three STATE_ constants; only loading and end add the footer slot.
	 */
	protected              int state      = STATE_NORMAL; // 当 state=STATE_LOADING 或者 STATE_END 时显示底部footer

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		// Both footer types share one holder class, but their distinct view types keep
		// RecyclerView from recycling one into the other.
		if (viewType == TYPE_LOADING_FOOTER || viewType == TYPE_END_FOOTER) {
			return createFooterHolder(parent);
		} else {
			return createContentHolder(parent, viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((BaseViewHolder) holder, position);
	}

	public void bindItem(BaseViewHolder holder, int position) {
		// In a staggered grid, the loading footer is made to span all columns so it sits below the
		// content rather than in one column.
		if(state == STATE_LOADING
				&& position == getItemCount() -1
				&& (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)){
			((StaggeredGridLayoutManager.LayoutParams) holder.itemView
					.getLayoutParams()).setFullSpan(true);
		}
		holder.bindData(position);
	}

	@Override
	public int getItemCount() {
		int contentCount = getContentCount();
		// Example: 20 content items in loading state give 21 items, with the footer at position
		// 20.
		int footerCount = (state == STATE_LOADING || state == STATE_END) ? 1 : 0;
		return contentCount + footerCount;
	}

	/**
	 * 要考虑loading 和end的情况
	 */
	@Override
	public int getItemViewType(int position) {
		if (state == STATE_LOADING && position == getItemCount() - 1) {
			return TYPE_LOADING_FOOTER;
		} else if (state == STATE_END && position == getItemCount() - 1) {
			return TYPE_END_FOOTER;
		} else {
			// Subclasses with several content types override getContentType. Its results must
			// differ from 100 and 101, or those rows would get footer holders.
			return getContentType(position);
		}
	}

	protected int getContentType(int position) {
		return 0;
	}

	/**
	 * Changing state only notifies about the footer slot: inserted or removed when the footer
	 * appears or goes, changed when it stays. Content rows are not refreshed.
	 */
	public void setState(int state) {
		boolean hadFooter = this.state == STATE_LOADING || this.state == STATE_END;
		this.state = state;
		if(state == STATE_LOADING || state == STATE_END){
			if (hadFooter) {
				// The footer stayed, for example going from loading to end, so only its slot is
				// marked changed.
				notifyItemChanged(getItemCount() - 1);
			} else {
				// The footer appeared. getItemCount already counts it, so its index is the count
				// minus one: with 5 content items, it is inserted at 5.
				notifyItemInserted(getItemCount() - 1);
			}
		}else if (hadFooter) {
			// The footer went away. getItemCount no longer counts it, so the count itself is the
			// old footer index: with 5 content items, position 5 is removed.
			notifyItemRemoved(getItemCount());
		}
	}


	/**
	 * FooterSpanSizeLookup calls this to give the loading footer a full grid row.
	 */
	public boolean isLoadingFooter(int position) {
		return state == STATE_LOADING && position == getItemCount() - 1;
	}


	public boolean isEndFooter(int position) {
		return false;
	}

	protected BaseViewHolder createFooterHolder(ViewGroup parent) {
		// Inflated with attachToRoot false because RecyclerView attaches holder views itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_pull_to_refresh_footer, parent, false);
		return new LoadMoreFooterViewHolder(view);
	}

	protected abstract BaseViewHolder createContentHolder(ViewGroup parent, int viewType);

	protected abstract int getContentCount();

	/**
	 * 滑动加载更多时的footer
	 */
	private class LoadMoreFooterViewHolder extends BaseViewHolder {

		public LoadMoreFooterViewHolder(View itemView) {
			super(itemView);
			LinearLayout endLayout = (LinearLayout) itemView.findViewById(R.id.end_layout);
			LinearLayout loadingLayout = (LinearLayout) itemView.findViewById(R.id.loading_layout);
			// Visibility is set once, from the adapter state at creation. bindData does nothing,
			// so a reused footer keeps the layout chosen when it was built.
			if (state == STATE_LOADING) {
				loadingLayout.setVisibility(View.VISIBLE);
				endLayout.setVisibility(View.GONE);
			} else if (state == STATE_END) {
				endLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
			}

		}

		@Override
		public void bindData(int position) {

		}

		@Override
		public void onItemClick(View v, int position) {

		}
	}

}
