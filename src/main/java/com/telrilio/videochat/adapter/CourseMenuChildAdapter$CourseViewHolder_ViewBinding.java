/*
 * Assigns the five views of a CourseMenuChildAdapter.CourseViewHolder by id from its root view,
 * and fails fast if one is missing. unbind clears them once and throws IllegalStateException if
 * called again.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class CourseMenuChildAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseMenuChildAdapter.CourseViewHolder target;

  @UiThread
  public CourseMenuChildAdapter$CourseViewHolder_ViewBinding(CourseMenuChildAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'ivCover'", ImageView.class);
    target.tvHits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'tvHits'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    // Bound as a plain View with no type check, so the layout's lock element can be any kind of
    // view.
    target.ivLock = Utils.findRequiredView(source, R.id.course_lock, "field 'ivLock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuChildAdapter.CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the null check instead of clearing twice.
    this.target = null;

    target.ivCover = null;
    target.tvHits = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivLock = null;
  }
}
