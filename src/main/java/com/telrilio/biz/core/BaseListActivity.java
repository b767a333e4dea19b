/*
 * Pull-to-refresh list screen: a subclass provides view holders and loads pages, and this class
 * wires a PullRecycler to an inner adapter that reads the shared items list. Results go to
 * onDataLoaded, which clears on page 1, appends rows and sets the has-more state, and failures go
 * to onLoadError, which rolls back pageIndex. initData creates the adapter before handing it and
 * the layout manager to the recycler, so createAdapter overrides must assign adapter.
 */
package com.telrilio.biz.core;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrilio.biz.R;
import com.telrilio.biz.pull.BaseListAdapter;
import com.telrilio.biz.pull.BaseViewHolder;
import com.telrilio.biz.pull.DividerItemDecoration;
import com.telrilio.biz.pull.PullRecycler;
import com.telrilio.biz.pull.layoutmanager.ILayoutManager;
import com.telrilio.biz.pull.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;

public abstract class BaseListActivity<T> extends BaseActivity implements PullRecycler.OnRecyclerRefreshListener {
    protected PullRecycler pullRecycler;
    protected BaseListAdapter adapter;
    /**
     * Starts at 1, and subclasses advance it before requesting the next page.
     */
    protected int pageIndex = 1;
    /**
     * Must be assigned by the subclass before data arrives, because onDataLoaded calls clear and
     * addAll on it. The adapter treats null as zero rows.
     */
    protected ArrayList<T> items;

    @Override
    protected void initLayout() {
        // Title -1 sets no title text, and the mode is back, so the layout must include the
        // toolbar.
        setContentViewWithTitle(R.layout.activity_base_list, -1);
    }

    @Override
    protected void initViews() {
        pullRecycler = (PullRecycler) findViewById(R.id.pullRecycler);
    }

    @Override
    protected void initData() {
        createAdapter();
        pullRecycler.setOnRefreshListener(this);
        pullRecycler.setLayoutManager(createLayoutManager());
        pullRecycler.setAdapter(adapter);
    }

    protected void createAdapter(){
        adapter = new ListAdapter();
    }

    protected ILayoutManager createLayoutManager() {
        return new MyLinearLayoutManager(this.getApplicationContext());
    }

    /**
     * A divider decoration is built on request; initData itself does not add one.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this.getApplicationContext(), R.drawable.widget_list_divider);
    }

    protected abstract BaseViewHolder createViewHolder
            (ViewGroup parent, int viewType);

    /**
     * Passed to the adapter as isEndFooter, so returning true lets a row span the full width in
     * grid layouts.
     */
    protected boolean isFullSpan(int position) {
        return false;
    }

    protected int getItemViewType(int position) {
        return 0;
    }

    /**
     * Page 1 replaces the list. A short page (under 20 items, for example 12) ends paging. An
     * empty result shows "no more" only when pageIndex is above 1, otherwise the empty view.
     */
    protected void onDataLoaded(int page, ArrayList<T> list) {
        if (page == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        if (null == list || list.size() == 0) {
            // This checks the pageIndex field, not the page argument, so both must stay in step.
            // For example, page 1 with pageIndex 1 and an empty list shows the empty view.
            if (pageIndex > 1) {
                pullRecycler.setHasMore(false);
                pullRecycler.showNoMore();
            } else {
                pullRecycler.showEmptyView();
            }
        } else {
            if(list.size() < 20){ // 默认20条一分页
                pullRecycler.setHasMore(false);
                pullRecycler.showNoMore();
            }else{
                pullRecycler.setHasMore(true);
            }
            items.addAll(list);
            // The adapter is refreshed here when items were added; a page-1 clear is notified
            // as soon as it happens.
            adapter.notifyDataSetChanged();
        }
        // Called on every outcome, so the pull or load-more indicator always stops.
        pullRecycler.finishLoad();
    }

    /**
     * Stepping pageIndex back means the next load-more asks for the same page again. For example,
     * a failure on page 3 leaves pageIndex at 2. A failed first page shows the empty view.
     */
    protected void onLoadError() {
        pullRecycler.finishLoad();
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            pullRecycler.showEmptyView();
        }
    }

    /**
     * Counts, view types and holders all come from the outer activity, so the adapter holds no
     * data of its own.
     */
    public class ListAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
            return BaseListActivity.this.createViewHolder(parent, viewType);
        }

        @Override
        protected int getContentCount() {
            return null != BaseListActivity.this.items ? BaseListActivity.this.items.size() : 0;
        }

        @Override
        protected int getContentType(int position) {
            return BaseListActivity.this.getItemViewType(position);
        }

        @Override
        public boolean isEndFooter(int position) {
            return BaseListActivity.this.isFullSpan(position);
        }
    }
}
