package com.telrilio.videochat.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.telrilio.videochat.R;

public class InviteWebFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrilio.videochat.fragment.InviteWebFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_web, "field 'invite_web'");
    target.invite_web = (WebView) view;
    view = finder.findRequiredView(source, R.id.webview_pb, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(com.telrilio.videochat.fragment.InviteWebFragment target) {
    target.invite_web = null;
    target.mProgressBar = null;
  }
}
