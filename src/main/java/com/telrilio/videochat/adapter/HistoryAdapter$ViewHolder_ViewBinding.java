/*
 * Connects a HistoryAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * six ids in source and stores each typed view in the matching holder field, and unbind later
 * clears them all. The holder stays in target between those two calls, so unbind can succeed only
 * once.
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

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view has another type, and the
    // quoted field text names the field in the message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'avatarView'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.audioState = Utils.findRequiredViewAsType(source, R.id.audio_state, "field 'audioState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind finds it null and throws.
    this.target = null;

    target.avatarView = null;
    target.name = null;
    target.date = null;
    target.state = null;
    target.time = null;
    target.audioState = null;
  }
}
