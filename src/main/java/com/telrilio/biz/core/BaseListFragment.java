/*
 * Fragment version of the paged pull-to-refresh list. The inflated view supplies the PullRecycler,
 * and onViewCreated connects it to an inner adapter that reads the shared items list. A subclass
 * provides view holders, fetches pages using pageIndex and reports each result to onDataLoaded or
 * onLoadError, which control the refresh, has-more and empty states.
 */
package com.telrilio.biz.core;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.biz.R;
import com.telrilio.biz.pull.BaseListAdapter;
import com.telrilio.biz.pull.BaseViewHolder;
import com.telrilio.biz.pull.DividerItemDecoration;
import com.telrilio.biz.pull.PullRecycler;
import com.telrilio.biz.pull.layoutmanager.ILayoutManager;
import com.telrilio.biz.pull.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;

public abstract class BaseListFragment<T> extends BaseFragment implements PullRecycler.OnRecyclerRefreshListener {
    protected PullRecycler pullRecycler;
    protected BaseListAdapter adapter;
    /**
     * 1-based page counter owned by the subclass's loading code; onLoadError can step it back.
     */
    protected int pageIndex = 1;
    /**
     * Must be set by the subclass before the first result, because onDataLoaded calls clear and
     * addAll on it. The adapter treats null as an empty list.
     */
    protected ArrayList<T> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain R.id.pullRecycler, which onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    /**
     * Wiring happens here rather than in onCreateView, because the view passed in is the one just
     * inflated. The adapter is created before setAdapter, so createAdapter overrides must assign
     * adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullRecycler = (PullRecycler) view.findViewById(R.id.pullRecycler);
        createAdapter();
        pullRecycler.setOnRefreshListener(this);
        pullRecycler.setLayoutManager(createLayoutManager());
        pullRecycler.setAdapter(adapter);
    }

    protected void createAdapter(){
        adapter = new ListAdapter();
    }

    protected ILayoutManager createLayoutManager() {
        // Uses the fragment's context, which is non-null here because onViewCreated runs while the
        // fragment is attached.
        return new MyLinearLayoutManager(getContext());
    }

    /**
     * Built only on request; onViewCreated does not add a divider.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getContext(), R.drawable.widget_list_divider);
    }

    protected abstract BaseViewHolder createViewHolder
            (ViewGroup parent, int viewType);

    /**
     * Forwarded as the adapter's isEndFooter so chosen rows can take the full width.
     */
    protected boolean isFullSpan(int position) {
        return false;
    }

    protected int getItemViewType(int position) {
        return 0;
    }

    /**
     * Page 1 clears, fewer than 20 rows ends paging, and an empty page shows the empty view unless
     * pageIndex is above 1.
     */
    protected void onDataLoaded(int page, ArrayList<T> list) {
        if (page == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        if (null == list || list.size() == 0) {
            // Decided by the pageIndex field, not by page. With pageIndex 2 and an empty result,
            // paging stops and "no more" is shown.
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
            adapter.notifyDataSetChanged();
        }
        // Always called last, so the refresh or load-more indicator stops whatever the result was.
        pullRecycler.finishLoad();
    }

    /**
     * A failure on page 2 or later moves pageIndex back by one so the same page is requested
     * again. For example, a failure at 4 leaves it at 3. On page 1, the empty view is shown
     * instead.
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
     * Delegates each query to the enclosing fragment, so overriding the fragment's hooks changes
     * the adapter too.
     */
    public class ListAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
            return BaseListFragment.this.createViewHolder(parent, viewType);
        }

        @Override
        protected int getContentCount() {
            return null != BaseListFragment.this.items ? BaseListFragment.this.items.size() : 0;
        }

        @Override
        protected int getContentType(int position) {
            return BaseListFragment.this.getItemViewType(position);
        }

        @Override
        public boolean isEndFooter(int position) {
            return BaseListFragment.this.isFullSpan(position);
        }
    }
}
