/*
 * Fills the six view fields of a review row holder from the row view passed as source, and nulls
 * them in unbind. Each lookup throws IllegalStateException when the row layout lacks the id or
 * holds another view type there, so the row layout must carry all six ids. There is no
 * one-argument constructor: the caller must pass the row view.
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

public class MyReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReviewsAdapter.ViewHolder target;

  @UiThread
  public MyReviewsAdapter$ViewHolder_ViewBinding(MyReviewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarView.class);
    target.itemRedAvatar = Utils.findRequiredViewAsType(source, R.id.item_red_avatar, "field 'itemRedAvatar'", ImageView.class);
    target.itemUsename = Utils.findRequiredViewAsType(source, R.id.item_usename, "field 'itemUsename'", TextView.class);
    target.itemUseclass = Utils.findRequiredViewAsType(source, R.id.item_useclass, "field 'itemUseclass'", TextView.class);
    // The field itemUsecomment is bound to the id item_usecomment_ping; the two names differ.
    target.itemUsecomment = Utils.findRequiredViewAsType(source, R.id.item_usecomment_ping, "field 'itemUsecomment'", TextView.class);
    // Bound as a plain View, so any view type with that id is accepted.
    target.maskView = Utils.findRequiredView(source, R.id.item_mask, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemRedAvatar = null;
    target.itemUsename = null;
    target.itemUseclass = null;
    target.itemUsecomment = null;
    target.maskView = null;
  }
}
