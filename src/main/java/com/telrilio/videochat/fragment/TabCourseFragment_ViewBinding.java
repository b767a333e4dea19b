/*
 * Fills the nine view fields of TabCourseFragment from its inflated root, looking each one up by
 * id, and clears them on unbind. All lookups are required, so a layout missing any of these ids
 * fails at bind time rather than later with a null field. Unbinding nulls every field, so code
 * that runs after the view is torn down sees null views. Calling unbind a second time throws.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.IndicatorView;

/**
 * Holds the fragment only between construction and unbind.
 */
public class TabCourseFragment_ViewBinding implements Unbinder {
  private TabCourseFragment target;

  @UiThread
  public TabCourseFragment_ViewBinding(TabCourseFragment target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is of a different class, with the field
    // name in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // Plain findRequiredView is used because layout_banner is declared as View, so no cast to a
    // concrete class is needed.
    target.layout_banner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
    target.tv_banner_title = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tv_banner_title'", TextView.class);
    target.iv_banner_img = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'iv_banner_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCourseFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared so the fragment does not keep the old view hierarchy alive.
    target.titleTextView = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.viewpager = null;
    target.indicatorView = null;
    target.linearLayout = null;
    target.layout_banner = null;
    target.tv_banner_title = null;
    target.iv_banner_img = null;
  }
}
