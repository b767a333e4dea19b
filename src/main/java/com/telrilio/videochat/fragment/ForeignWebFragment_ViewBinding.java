/*
 * Binds ForeignWebFragment's WebView field from the inflated layout. unbind nulls that field and
 * may run only once; a repeated call throws IllegalStateException.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class ForeignWebFragment_ViewBinding implements Unbinder {
  private ForeignWebFragment target;

  @UiThread
  public ForeignWebFragment_ViewBinding(ForeignWebFragment target, View source) {
    this.target = target;

    target.callForeignWeb = Utils.findRequiredViewAsType(source, R.id.call_foreign_web, "field 'callForeignWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callForeignWeb = null;
  }
}
