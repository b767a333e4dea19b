/*
 * Binds FilterView's layout and list fields to their views and wires the confirm and reset buttons
 * to FilterView.onClick through debounced click listeners. The button views are kept so unbind can
 * detach their listeners and clear every bound field.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  private View view2131296389;

  private View view2131296392;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // Uses the FilterView itself as the root to search for child views.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.list_follow = Utils.findRequiredViewAsType(source, R.id.list_follow, "field 'list_follow'", SingleChoiceView.class);
    target.list_condition = Utils.findRequiredViewAsType(source, R.id.list_condition, "field 'list_condition'", SingleChoiceView.class);
    target.list_online_state = Utils.findRequiredViewAsType(source, R.id.list_online_state, "field 'list_online_state'", SingleChoiceView.class);
    target.list_gender = Utils.findRequiredViewAsType(source, R.id.list_gender, "field 'list_gender'", SingleChoiceView.class);
    // Confirm and reset share one handler; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296389 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.list_follow = null;
    target.list_condition = null;
    target.list_online_state = null;
    target.list_gender = null;

    // Removing the listeners drops the references they hold to the target.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
