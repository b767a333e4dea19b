/*
 * ButterKnife binding that looks up the holder's RecyclerView and container view, throws if either
 * is absent or the list has the wrong type, and clears both on unbind.
 */
package com.telrilio.videochat.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class RecommendViewHolder_ViewBinding implements Unbinder {
    private RecommendViewHolder target;

    @UiThread
    public RecommendViewHolder_ViewBinding(RecommendViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is nulled on the first; clearing the holder's
        // fields drops its references to the views.
        RecommendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layout = null;
    }
}
