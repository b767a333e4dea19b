/*
 * Binds MyReviewsActivity's swipe layout and load-more recycler by id and releases them on unbind.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class MyReviewsActivity_ViewBinding implements Unbinder {
  private MyReviewsActivity target;

  @UiThread
  public MyReviewsActivity_ViewBinding(MyReviewsActivity target) {
    // Uses the window's decor view as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReviewsActivity_ViewBinding(MyReviewsActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has a different type, and puts the field name in the
    // error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsActivity target = this.target;
    // Unbind works once; because target is already cleared, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
