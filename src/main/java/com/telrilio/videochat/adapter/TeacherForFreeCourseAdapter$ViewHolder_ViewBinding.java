/*
 * Binds the avatar and two text views of a free-teacher row holder from the row view passed as
 * source, and nulls them in unbind. Each lookup throws IllegalStateException when the row layout
 * lacks the id or holds another view type there, and a second unbind throws as well.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.videochat.R;

public class TeacherForFreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherForFreeCourseAdapter.ViewHolder target;

  @UiThread
  public TeacherForFreeCourseAdapter$ViewHolder_ViewBinding(TeacherForFreeCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cast is checked, so the row layout must use CrownAvatarView itself, or a subclass of it,
    // at this id.
    target.freeTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.free_teacher_avatar, "field 'freeTeacherAvatar'", CrownAvatarView.class);
    target.freeTeacherTiome = Utils.findRequiredViewAsType(source, R.id.free_teacher_tiome, "field 'freeTeacherTiome'", TextView.class);
    target.waitFreeTeacher = Utils.findRequiredViewAsType(source, R.id.wait_free_teacher, "field 'waitFreeTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherForFreeCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeTeacherAvatar = null;
    target.freeTeacherTiome = null;
    target.waitFreeTeacher = null;
  }
}
