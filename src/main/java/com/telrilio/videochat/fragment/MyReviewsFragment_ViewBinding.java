/*
 * Binds the pull-to-refresh list and the NetFrameLayout of MyReviewsFragment from the fragment's
 * root view, and nulls both in unbind. Both ids must exist with these view types, or the lookup
 * throws IllegalStateException. A second unbind throws, so unbind must run once per binding.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

public class MyReviewsFragment_ViewBinding implements Unbinder {
  private MyReviewsFragment target;

  @UiThread
  public MyReviewsFragment_ViewBinding(MyReviewsFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PullToRefreshListView.class);
    target.mNetFrameLayout = Utils.findRequiredViewAsType(source, R.id.netFrameLayout, "field 'mNetFrameLayout'", NetFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mNetFrameLayout = null;
  }
}
