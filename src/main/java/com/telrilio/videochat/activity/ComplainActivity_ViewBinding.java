/*
 * Connects ComplainActivity's fields to its layout. The constructor looks up the list and the text
 * field by id, failing if either is absent, and wires the submit button to onSubmit. It keeps the
 * button so unbind can detach that listener again. unbind clears everything once and throws if it
 * is called a second time.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

/**
 * Binds the complaint list, the text field and the submit button of ComplainActivity.
 */
public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View submitView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // With no root given, views are searched in the activity's decor view, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.complain_list, "field 'listView'", ListView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.complain_content, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    // The debouncing listener ignores a click that arrives right after one it has just passed on,
    // so a quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind stop at the check above.
    this.target = null;

    target.listView = null;
    target.contentEdit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
