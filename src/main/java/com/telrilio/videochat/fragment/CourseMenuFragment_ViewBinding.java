/*
 * Binds the fragment's recycler field to the view with id recyclerView on construction and clears
 * that field again on unbind.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class CourseMenuFragment_ViewBinding implements Unbinder {
  private CourseMenuFragment target;

  @UiThread
  public CourseMenuFragment_ViewBinding(CourseMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuFragment target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
