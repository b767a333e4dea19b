/*
 * ButterKnife binding that assigns the activity's search box, result list and three layout views,
 * and routes taps on the back icon to onClick, which finishes the activity. Each lookup throws if
 * its view is missing, and the typed lookups also throw if the view has the wrong class.
 */
package com.telrilio.videochat.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.base.widget.ClearEditText;
import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewIcBack;

    /**
     * Binding from the activity alone searches its whole window through the decor view.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
        target.list_search_result = Utils.findRequiredViewAsType(source, R.id.list_search_result, "field 'list_search_result'", LoadMoreRecycler.class);
        target.layout_pre_search = Utils.findRequiredView(source, R.id.layout_pre_search, "field 'layout_pre_search'");
        target.layout_banner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
        // The recommendation layout is found by the id layout, the same id the recommend holder
        // binds its own container to.
        target.layout_recommand = Utils.findRequiredView(source, R.id.layout, "field 'layout_recommand'");
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
        viewIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Otherwise every bound field and the back icon's listener are
        // cleared so the views stop referencing the activity.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.list_search_result = null;
        target.layout_pre_search = null;
        target.layout_banner = null;
        target.layout_recommand = null;

        viewIcBack.setOnClickListener(null);
        viewIcBack = null;
    }
}
