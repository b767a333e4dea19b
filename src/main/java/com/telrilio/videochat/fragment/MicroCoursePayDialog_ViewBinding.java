/*
 * Assigns MicroCoursePayDialog's nine view fields from the inflated dialog layout by id, and
 * clears them again on unbind. No listeners are attached here, because the dialog sets its own in
 * setupViews. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MicroCoursePayDialog_ViewBinding implements Unbinder {
  private MicroCoursePayDialog target;

  @UiThread
  public MicroCoursePayDialog_ViewBinding(MicroCoursePayDialog target, View source) {
    this.target = target;

    // The lookups are independent of each other, but all of them must succeed before setupViews
    // runs, because it uses every one of these fields.
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", ConstraintLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'tvPay'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'tvOriginPrice'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroCoursePayDialog target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any later use of them in the dialog would hit
    // null.
    target.baseLayout = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.cover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.checkBox = null;
    target.tvProtocol = null;
  }
}
