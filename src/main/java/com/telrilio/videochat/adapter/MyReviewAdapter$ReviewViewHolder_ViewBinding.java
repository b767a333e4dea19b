/*
 * Connects a MyReviewAdapter.ReviewViewHolder to one row. The constructor finds six ids in source
 * and stores them in the holder's fields, and unbind nulls them again. The holder sits in target
 * between these calls, so unbind works once.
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

public class MyReviewAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private MyReviewAdapter.ReviewViewHolder target;

  @UiThread
  public MyReviewAdapter$ReviewViewHolder_ViewBinding(MyReviewAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarView.class);
    target.itemRedAvatar = Utils.findRequiredViewAsType(source, R.id.item_red_avatar, "field 'itemRedAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'itemComment'", TextView.class);
    // maskView is fetched as a plain View with no type check, unlike the typed lookups above, but
    // a missing id still throws.
    target.maskView = Utils.findRequiredView(source, R.id.item_mask, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewAdapter.ReviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the null check above and throw.
    this.target = null;

    target.itemAvatar = null;
    target.itemRedAvatar = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemComment = null;
    target.maskView = null;
  }
}
