package com.telrilio.videochat.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.videochat.R;

public class TeacherForFreeCourseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeacherForFreeCourseAdapter.ViewHolder target, Object source) {
    target.freeTeacherAvatar = (CrownAvatarView) finder.findRequiredView(source, R.id.free_teacher_avatar, "field 'freeTeacherAvatar'");
    target.freeTeacherTiome = (TextView) finder.findRequiredView(source, R.id.free_teacher_tiome, "field 'freeTeacherTiome'");
    target.waitFreeTeacher = (TextView) finder.findRequiredView(source, R.id.wait_free_teacher, "field 'waitFreeTeacher'");
  }

  public static void reset(TeacherForFreeCourseAdapter.ViewHolder target) {
    target.freeTeacherAvatar = null;
    target.freeTeacherTiome = null;
    target.waitFreeTeacher = null;
  }
}
