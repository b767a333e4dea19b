/*
 * Fills the icon and name fields of a CourseMenuSceneAdapter.CourseViewHolder from its row view,
 * and sets them back to null on unbind. Each lookup fails if its id is missing or holds a view of
 * another type.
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

public class CourseMenuSceneAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseMenuSceneAdapter.CourseViewHolder target;

  @UiThread
  public CourseMenuSceneAdapter$CourseViewHolder_ViewBinding(
      CourseMenuSceneAdapter.CourseViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuSceneAdapter.CourseViewHolder target = this.target;
    // Guards against a second unbind; target is set to null right after, so the next call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
