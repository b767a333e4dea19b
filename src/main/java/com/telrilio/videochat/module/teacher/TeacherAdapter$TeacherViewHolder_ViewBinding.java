/*
 * Connects a TeacherViewHolder to its inflated layout. The constructor finds all nine views by id
 * in source, checks each one's type and stores it in the matching holder field; unbind releases
 * them.
 */
package com.telrilio.videochat.module.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherViewHolder target;

  @UiThread
  public TeacherAdapter$TeacherViewHolder_ViewBinding(TeacherAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when its id is missing or the view's class
    // differs, so item_teacher_new must contain all nine ids with matching types.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'avatarView'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_crown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'iv_crown'", ImageView.class);
    target.iv_work_status = Utils.findRequiredViewAsType(source, R.id.iv_work_status, "field 'iv_work_status'", ImageView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherViewHolder target = this.target;
    // A second unbind finds target null and throws; target is nulled first, so the holder cannot
    // be reached through this binding afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbinding the holder no longer
    // refers to any view from the layout.
    target.avatarView = null;
    target.tv_teacher_name = null;
    target.iv_crown = null;
    target.iv_work_status = null;
    target.tv_star = null;
    target.tv_time = null;
    target.tv_rate = null;
    target.btn_call = null;
    target.flowLayout = null;
  }
}
