/*
 * Binds MyRankActivity's tab bar and pager fields to their views by id and clears them on unbind.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MyRankActivity_ViewBinding implements Unbinder {
  private MyRankActivity target;

  @UiThread
  public MyRankActivity_ViewBinding(MyRankActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankActivity_ViewBinding(MyRankActivity target, View source) {
    this.target = target;

    // Each lookup throws when the view is absent or is not the declared type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ranking_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
