/*
 * Binds IshowWebFragment's ishow_web WebView field from its inflated layout. unbind nulls that
 * field and may run only once; a repeated call throws IllegalStateException.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class IshowWebFragment_ViewBinding implements Unbinder {
  private IshowWebFragment target;

  @UiThread
  public IshowWebFragment_ViewBinding(IshowWebFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout has no ishow_web view or it isn't a WebView.
    target.ishow_web = Utils.findRequiredViewAsType(source, R.id.ishow_web, "field 'ishow_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IshowWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ishow_web = null;
  }
}
