/*
 * Binds CourseMenuListActivity's recycler field to the view with id recyclerView and clears it
 * again on unbind.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class CourseMenuListActivity_ViewBinding implements Unbinder {
  private CourseMenuListActivity target;

  @UiThread
  public CourseMenuListActivity_ViewBinding(CourseMenuListActivity target) {
    // With no view given, the lookup searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMenuListActivity_ViewBinding(CourseMenuListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a LoadMoreRecycler, so a layout change
    // fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuListActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
