/*
 * Assigns the six views of a CourseListAdapter.CourseViewHolder by id from the holder's root view,
 * and fails fast if any is missing or has the wrong type. unbind clears them and may run only
 * once; a second call throws IllegalStateException.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class CourseListAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.CourseViewHolder target;

  @UiThread
  public CourseListAdapter$CourseViewHolder_ViewBinding(CourseListAdapter.CourseViewHolder target, View source) {
    // Kept so unbind can reach the holder; it is set to null afterwards to mark the binding as
    // cleared.
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.course_lock, "field 'ivLock'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.course_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvHits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'tvHits'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.unit_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above instead of
    // clearing again.
    this.target = null;

    target.itemLayout = null;
    target.ivLock = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvHits = null;
    target.ivFinish = null;
  }
}
