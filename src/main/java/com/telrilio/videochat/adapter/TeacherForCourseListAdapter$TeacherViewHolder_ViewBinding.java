/*
 * Connects a TeacherViewHolder to the views of its row layout and later lets them go. The
 * constructor looks up each of the nine views by id in source, requires it to exist with the
 * declared type, and stores it in the holder's field. unbind clears the same fields so the holder
 * no longer refers to the views.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class TeacherForCourseListAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherForCourseListAdapter.TeacherViewHolder holder;

  @UiThread
  public TeacherForCourseListAdapter$TeacherViewHolder_ViewBinding(TeacherForCourseListAdapter.TeacherViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type, so the layout and the field types must stay in step.
    holder.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'avatarView'", ImageView.class);
    holder.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    holder.iv_crown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'iv_crown'", ImageView.class);
    holder.iv_work_status = Utils.findRequiredViewAsType(source, R.id.iv_work_status, "field 'iv_work_status'", ImageView.class);
    holder.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    holder.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", TextView.class);
    holder.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherForCourseListAdapter.TeacherViewHolder holder = this.holder;
    // A second call throws here, because the first one sets holder to null before clearing the
    // views.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.avatarView = null;
    holder.tv_teacher_name = null;
    holder.iv_crown = null;
    holder.iv_work_status = null;
    holder.tv_star = null;
    holder.tv_time = null;
    holder.tv_rate = null;
    holder.btn_call = null;
    holder.flowLayout = null;
  }
}
