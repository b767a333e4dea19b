/*
 * Connects TabMyTeacherFragment's annotated fields to views found in its layout, and routes clicks
 * on the left and right title texts to onShowChooser and onSearchTeacher. Every lookup is
 * required, so a missing or wrongly typed view fails when the binding is made. The clicked views
 * are kept so that unbind can detach their listeners and clear the fragment's fields.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

public class TabMyTeacherFragment_ViewBinding implements Unbinder {
  private TabMyTeacherFragment target;

  private View leftTextClickView;

  private View rightTextClickView;

  @UiThread
  public TabMyTeacherFragment_ViewBinding(final TabMyTeacherFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftTextView' and method 'onShowChooser'");
    target.leftTextView = Utils.castView(view, R.id.left_text, "field 'leftTextView'", TextView.class);
    leftTextClickView = view;
    // The debouncing listener passes a click on to the fragment only when another bound click is
    // not being handled at the same moment, which limits duplicate chooser or search launches from
    // quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowChooser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightTextView' and method 'onSearchTeacher'");
    target.rightTextView = Utils.castView(view, R.id.right_text, "field 'rightTextView'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchTeacher(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.teachers_listview, "field 'listView'", PullToRefreshListView.class);
    target.mNetLayout = Utils.findRequiredViewAsType(source, R.id.netFrameLayout, "field 'mNetLayout'", NetFrameLayout.class);
  }

  /**
   * Can run only once. A second call finds target already cleared and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabMyTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.listView = null;
    target.mNetLayout = null;

    // Removes the click listeners so the views no longer call back into the fragment after
    // unbinding.
    leftTextClickView.setOnClickListener(null);
    leftTextClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
