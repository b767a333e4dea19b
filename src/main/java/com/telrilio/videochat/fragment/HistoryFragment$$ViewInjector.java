package com.telrilio.videochat.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

public class HistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrilio.videochat.fragment.HistoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.netFrameLayout, "field 'mNetFrameLayout'");
    target.mNetFrameLayout = (NetFrameLayout) view;
  }

  public static void reset(com.telrilio.videochat.fragment.HistoryFragment target) {
    target.mListView = null;
    target.mNetFrameLayout = null;
  }
}
