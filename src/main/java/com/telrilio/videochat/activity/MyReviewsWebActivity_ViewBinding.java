/*
 * Binds MyReviewsWebActivity's WebView field by id and clears it on unbind.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MyReviewsWebActivity_ViewBinding implements Unbinder {
  private MyReviewsWebActivity target;

  @UiThread
  public MyReviewsWebActivity_ViewBinding(MyReviewsWebActivity target) {
    // Searches for the view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReviewsWebActivity_ViewBinding(MyReviewsWebActivity target, View source) {
    this.target = target;

    // Throws when the view is absent or is not a WebView.
    target.callForeignWeb = Utils.findRequiredViewAsType(source, R.id.call_foreign_web, "field 'callForeignWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsWebActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callForeignWeb = null;
  }
}
