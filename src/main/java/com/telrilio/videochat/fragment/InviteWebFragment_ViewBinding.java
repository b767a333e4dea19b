/*
 * Binds the WebView and the progress bar of InviteWebFragment from the fragment's root view by id,
 * and nulls both in unbind. A missing id or another view type at webview_pb or invite_web makes
 * the lookup throw IllegalStateException, and a second unbind throws as well.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class InviteWebFragment_ViewBinding implements Unbinder {
  private InviteWebFragment target;

  @UiThread
  public InviteWebFragment_ViewBinding(InviteWebFragment target, View source) {
    this.target = target;

    target.invite_web = Utils.findRequiredViewAsType(source, R.id.invite_web, "field 'invite_web'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_web = null;
    target.mProgressBar = null;
  }
}
