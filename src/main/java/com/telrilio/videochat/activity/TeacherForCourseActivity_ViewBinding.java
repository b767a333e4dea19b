/*
 * Binds the one LoadMoreRecycler field of TeacherForCourseActivity by id and nulls it in unbind;
 * no listeners are attached here. The one-argument form searches the window's decor view, so the
 * content view must be set first, and a missing or wrongly typed recyclerView makes the lookup
 * throw IllegalStateException.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class TeacherForCourseActivity_ViewBinding implements Unbinder {
  private TeacherForCourseActivity target;

  @UiThread
  public TeacherForCourseActivity_ViewBinding(TeacherForCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherForCourseActivity_ViewBinding(TeacherForCourseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TeacherForCourseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
