/*
 * Binds MyAccountWebActivity's WebView from a root view into its mWebView field. unbind nulls that
 * field and may succeed only once per binding.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MyAccountWebActivity_ViewBinding implements Unbinder {
  private MyAccountWebActivity target;

  @UiThread
  public MyAccountWebActivity_ViewBinding(MyAccountWebActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountWebActivity_ViewBinding(MyAccountWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mWebView = null;
  }
}
