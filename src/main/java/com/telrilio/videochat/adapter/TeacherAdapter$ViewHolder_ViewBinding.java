/*
 * Fills a TeacherAdapter ViewHolder by looking up each of its six child views by id and expected
 * class inside the row view, and clears them again on unbind. The constructor must run before the
 * holder's fields are used, and unbind may be called only once per binding.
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

public class TeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.ViewHolder target;

  @UiThread
  public TeacherAdapter$ViewHolder_ViewBinding(TeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // class; the quoted field description appears in that error message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'avatarView'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.crown = Utils.findRequiredViewAsType(source, R.id.crown, "field 'crown'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'star'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
    target.avatarView = null;
    target.name = null;
    target.crown = null;
    target.state = null;
    target.star = null;
    target.duration = null;
  }
}
