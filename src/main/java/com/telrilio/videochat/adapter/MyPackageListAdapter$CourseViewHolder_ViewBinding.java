/*
 * Connects a MyPackageListAdapter.CourseViewHolder to its row's views. The constructor finds eight
 * ids in source and assigns each typed view to the holder's field, and unbind sets them back to
 * null. target keeps the holder between those calls, so unbind can run once per binding.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MyPackageListAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private MyPackageListAdapter.CourseViewHolder target;

  @UiThread
  public MyPackageListAdapter$CourseViewHolder_ViewBinding(MyPackageListAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    // itemLayout must be a CardView and progressBar a ProgressBar. A missing id, or a view of
    // another type, throws an exception here that names the quoted field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", CardView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.course_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'tvTitle'", TextView.class);
    target.ivOverdue = Utils.findRequiredViewAsType(source, R.id.overdue, "field 'ivOverdue'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'tvFinish'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'tvTotal'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'tvDeadline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageListAdapter.CourseViewHolder target = this.target;
    // A second call finds target null and throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.ivOverdue = null;
    target.progressBar = null;
    target.tvFinish = null;
    target.tvTotal = null;
    target.tvDeadline = null;
  }
}
