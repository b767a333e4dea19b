/*
 * Attaches a CourseMenuParentAdapter.CourseViewHolder to the title, the "more" link and the
 * LoadMoreRecycler of its row, and clears them on unbind. Each lookup fails if its id is missing
 * or holds another view type. Only one unbind per binding object is allowed.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class CourseMenuParentAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseMenuParentAdapter.CourseViewHolder target;

  @UiThread
  public CourseMenuParentAdapter$CourseViewHolder_ViewBinding(
      CourseMenuParentAdapter.CourseViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'tvMore'", TextView.class);
    // The view under this id must be a LoadMoreRecycler, or the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuParentAdapter.CourseViewHolder target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
    target.recyclerView = null;
  }
}
