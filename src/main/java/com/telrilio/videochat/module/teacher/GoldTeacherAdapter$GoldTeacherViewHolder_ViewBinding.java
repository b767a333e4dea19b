/*
 * Connects a GoldTeacherViewHolder to its inflated layout. The constructor looks up the
 * background, avatar, name and label views by id in source and stores them in the holder, and
 * unbind nulls them again.
 */
package com.telrilio.videochat.module.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.HeadImageView;
import com.telrilio.videochat.widget.LabelView;

public class GoldTeacherAdapter$GoldTeacherViewHolder_ViewBinding implements Unbinder {
  private GoldTeacherAdapter.GoldTeacherViewHolder target;

  @UiThread
  public GoldTeacherAdapter$GoldTeacherViewHolder_ViewBinding(GoldTeacherAdapter.GoldTeacherViewHolder target,
      View source) {
    this.target = target;

    // The background is looked up with findRequiredView and no type check, because the holder
    // field is a plain View; the other three must match their declared classes.
    target.layout_background = Utils.findRequiredView(source, R.id.layout_background, "field 'layout_background'");
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", HeadImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTeacherAdapter.GoldTeacherViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_background = null;
    target.headerImageView = null;
    target.tvTeacherName = null;
    target.labelView = null;
  }
}
