/*
 * Connects a DiscountClassVH to its inflated layout. The constructor finds the cover image and
 * both text views by id in source and stores them in the holder's fields; unbind later clears them
 * again.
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

public class DiscountClassAdapter$DiscountClassVH_ViewBinding implements Unbinder {
  private DiscountClassAdapter.DiscountClassVH target;

  @UiThread
  public DiscountClassAdapter$DiscountClassVH_ViewBinding(DiscountClassAdapter.DiscountClassVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has a different type.
    target.ivClassCover = Utils.findRequiredViewAsType(source, R.id.iv_class_cover, "field 'ivClassCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountClassAdapter.DiscountClassVH target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
