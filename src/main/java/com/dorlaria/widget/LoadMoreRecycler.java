/*
 * Hosts a RecyclerView, optionally inside an EmptyView, and drives page-by-page loading through a
 * LoadMoreListener. getFirstPage resets the page counter to 1 and asks for that page. The owner
 * answers with onDataLoaded or onLoadFailed, and both read currentPage to decide whether to fill
 * the first screen (content, empty or error) or append to the list. A scroll listener raises
 * currentPage and requests the next page when the user scrolls down to the last item, and a failed
 * page rolls the counter back so the adapter's retry asks for that page again. The RecyclerView's
 * adapter has to be a BaseRecyclerAdapter, since these paths cast to it.
 */
package com.dorlaria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrilio.base.utils.ToastUtil;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnClickEmptyListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.OnRetryListener;
import com.dorlaria.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LoadMoreRecycler extends FrameLayout {
    private RecyclerView recyclerView;
    /**
     * Checked in the scroll listener; set through setCanLoadMore, which also adds or removes that
     * listener.
     */
    private boolean canLoadMore;
    /**
     * Pages start at 1; onDataLoaded and onLoadFailed treat page 1 as the first screen and any
     * higher page as one to append.
     */
    private int currentPage = 1;
    private LoadMoreListener loadMoreListener;
    private OnScrollListener scrollListener;
    private EmptyView emptyView;

    public LoadMoreRecycler(Context context) {
        this(context, null);
    }

    public LoadMoreRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, com.telrilio.base.R.styleable.LoadMoreRecycler);
        // Defaults to true, so without the attribute the layout containing the EmptyView is
        // inflated.
        boolean needLoading = array.getBoolean(com.telrilio.base.R.styleable.LoadMoreRecycler_needLoading, true);
        if(needLoading) {
            LayoutInflater.from(context).inflate(com.telrilio.base.R.layout.loadmore_recycler_with_empty, this);
        } else {
            LayoutInflater.from(context).inflate(com.telrilio.base.R.layout.loadmore_recycler, this);
        }
        array.recycle();

        // The RecyclerView is found by a tag string and the EmptyView by id; the layout without
        // loading has no EmptyView, so every use of it below checks for null.
        recyclerView = (RecyclerView) findViewWithTag(context.getString(com.telrilio.base.R.string.tag_recyclerView));
        emptyView = (EmptyView) findViewById(com.telrilio.base.R.id.emptyView);
        if (null != emptyView) {
            // Retry on the error screen and the action button on the empty screen both restart
            // from page 1.
            emptyView.setOnRetryListener(new OnRetryListener() {
                @Override
                public void onRetry() {
                    getFirstPage();
                }
            });
            emptyView.setOnClickEmptyListener(new OnClickEmptyListener() {
                @Override
                public void onClickEmpty() {
                    getFirstPage();
                }
            });
        }

        // Load-more is on by default, so the scroll listener is attached from the start.
        setCanLoadMore(true);
    }


    public void setCanLoadMore(boolean canLoadMore) {
        // Each call with true registers a fresh listener and keeps only its reference; a call with
        // false removes only that stored listener.
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            scrollListener = new OnScrollListener();
            recyclerView.addOnScrollListener(scrollListener); // 添加滚动监听
        } else if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener); // 移除滚动监听
            scrollListener = null;
        }
    }

    /**
     * item点击事件, 只对BaseRecyclerAdapter生效
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The adapter must already be set and be a BaseRecyclerAdapter, or the call returns
        // without registering anything, so set the adapter before calling this.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof BaseRecyclerAdapter)) {
            return;
        }

        ((BaseRecyclerAdapter) adapter).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int holderPosition) {
                if (listener != null) {
                    listener.onItemClick(LoadMoreRecycler.this, view, holderPosition);
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 调用这个函数, 执行获取初始数据
     */
    public void getFirstPage() {
        // Resetting to 1 makes the next onDataLoaded or onLoadFailed treat the reply as a first
        // screen. The loading screen is shown even when no LoadMoreListener is set to make the
        // request.
        currentPage = 1;
        if(null != emptyView) {
            emptyView.showLoading();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(currentPage);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * @param data 数据
     */
    public void onDataLoaded(List data, String error) {
        // Cast without a check, so the adapter must be a BaseRecyclerAdapter.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        if (currentPage == 1) { // 第一次加载
            // replaceAll runs before the emptiness check, so it receives whatever data was passed,
            // including an empty list.
            adapter.replaceAll(data);
            adapter.refresh();
            // With no rows, the empty screen is shown whether or not an error came with the reply;
            // a non-empty error only adds a toast.
            if(null == data || data.isEmpty()) {
                if(TextUtils.isEmpty(error)) {
                    if(null != emptyView) {
                        emptyView.showEmptyView(); // 显示空页面
                    }
                } else {
                    ToastUtil.show(getContext(), error);
                    if(null != emptyView) {
                        emptyView.showEmptyView();
                    }
                }
            } else {
                if(null != emptyView) {
                    // After showContent, EmptyView ignores loading and error calls, so later
                    // first-page reloads keep the list visible while they run.
                    emptyView.showContent();
                }
                recyclerView.scrollToPosition(0); // 回到顶部
            }
        } else {// 再次加载
            // For later pages, an empty reply shows the no-more footer instead of adding rows.
            if (data != null && !data.isEmpty()) {
                adapter.addAll(data);
                adapter.hideLoadMore();
                adapter.refresh();
            } else {
                adapter.showNoMore();
            }
        }
    }

    public void onDataLoaded(List data) {
        onDataLoaded(data, null);
    }

    /**
     * 加载失败
     */
    public void onLoadFailed() {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        if (currentPage == 1) { // 第一次加载
            if(null != emptyView) {
                // Has no effect once content has been shown, because EmptyView ignores showError
                // after showContent.
                emptyView.showError();
            }
        } else {// 翻页加载
            adapter.showLoadError();
            // Undoes the increment made before the request. If page 3 fails, currentPage drops
            // back to 2, and the adapter's retry raises it to 3 and requests page 3 again.
            currentPage--;
        }
    }

    private class OnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null || !(adapter instanceof BaseRecyclerAdapter)) {
                // Scrolling with any other adapter, or with none, throws, so the adapter must be
                // in place before the list is scrolled.
                throw new IllegalStateException("adapter不能为空,且必须为BaseRecyclerAdapter");

            } else {
                BaseRecyclerAdapter baseAdapter = ((BaseRecyclerAdapter) adapter);
                // Set again on every scroll event. It raises the page and requests it, which pairs
                // with the rollback in onLoadFailed.
                baseAdapter.setOnRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        if(loadMoreListener != null) {
                            currentPage++;
                            loadMoreListener.onLoadMore(currentPage);
                        }
                    }
                });
                // 只在可以加载更多的状态下, 向下滚动时检查
                if (baseAdapter.getLoadMoreStatus() == 2147483641 && dy > 0) {
                    // The layout manager must be a LinearLayoutManager or a subclass of it.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: with 20 items and position 19 the last fully visible, 19 + 1 >= 20,
                    // so the next page is requested. canLoadMore is checked here as well as
                    // through removal of the listener.
                    if (canLoadMore && lastVisibleItem + 1 >= totalItemCount) { // 到达底部, 进行加载
                        if (loadMoreListener != null) {
                            // The adapter shows its loading footer before the page counter is
                            // raised and the request is sent.
                            baseAdapter.showLoading();
                            currentPage++;
                            loadMoreListener.onLoadMore(currentPage);
                        }
                    }

                }
            }
        }
    }

}
