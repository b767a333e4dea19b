/*
 * Connects a CourseMenuListAdapter.ViewHolder to the views of its row and later releases them. The
 * constructor looks up each id under the source view and writes the view into the matching holder
 * field. unbind clears those fields again and may run only once per binding object.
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

public class CourseMenuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseMenuListAdapter.ViewHolder target;

  @UiThread
  public CourseMenuListAdapter$ViewHolder_ViewBinding(CourseMenuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or holds another view type, and the quoted
    // text names the field in that failure.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.course_cover, "field 'ivCover'", ImageView.class);
    // ivLock is declared as a plain View, so this lookup needs no type check.
    target.ivLock = Utils.findRequiredView(source, R.id.course_lock, "field 'ivLock'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvHits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'tvHits'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'tvProfile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivLock = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvHits = null;
    target.tvProfile = null;
  }
}
