/*
 * Fills CourseFreeListActivity's network-state frame and course list fields from the layout by id,
 * and each lookup fails if its view is absent. unbind clears both fields again, and it may run
 * only once per binding.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class CourseFreeListActivity_ViewBinding implements Unbinder {
  private CourseFreeListActivity target;

  @UiThread
  public CourseFreeListActivity_ViewBinding(CourseFreeListActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFreeListActivity_ViewBinding(CourseFreeListActivity target, View source) {
    this.target = target;

    target.mNetFrameLayout = Utils.findRequiredViewAsType(source, R.id.netFrameLayout, "field 'mNetFrameLayout'", NetFrameLayout.class);
    target.mCourseLv = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mCourseLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFreeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a repeated unbind throws.
    this.target = null;

    target.mNetFrameLayout = null;
    target.mCourseLv = null;
  }
}
