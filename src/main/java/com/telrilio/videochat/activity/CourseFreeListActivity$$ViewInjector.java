package com.telrilio.videochat.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CourseFreeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrilio.videochat.activity.CourseFreeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.netFrameLayout, "field 'mNetFrameLayout'");
    target.mNetFrameLayout = (NetFrameLayout) view;
    view = finder.findRequiredView(source, R.id.course_list, "field 'mCourseLv'");
    target.mCourseLv = (ListView) view;
  }

  public static void reset(com.telrilio.videochat.activity.CourseFreeListActivity target) {
    target.mNetFrameLayout = null;
    target.mCourseLv = null;
  }
}
