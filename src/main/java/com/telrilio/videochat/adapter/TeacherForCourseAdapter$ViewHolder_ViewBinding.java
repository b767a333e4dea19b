/*
 * Fills a TeacherForCourseAdapter ViewHolder by looking up its six child views by id and expected
 * class inside the row view, and clears them on unbind. Its ids differ from TeacherAdapter's
 * binding only for the star and duration views, which here come from R.id.star and R.id.duration.
 */
package com.telrilio.videochat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.base.widget.AvatarView;
import com.telrilio.videochat.R;

public class TeacherForCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherForCourseAdapter.ViewHolder target;

  @UiThread
  public TeacherForCourseAdapter$ViewHolder_ViewBinding(TeacherForCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; the quoted field
    // name labels that error.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'avatarView'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.crown = Utils.findRequiredViewAsType(source, R.id.crown, "field 'crown'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherForCourseAdapter.ViewHolder target = this.target;
    // unbind works once: target is nulled here, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer references the row's views after unbinding.
    target.avatarView = null;
    target.name = null;
    target.crown = null;
    target.state = null;
    target.star = null;
    target.duration = null;
  }
}
