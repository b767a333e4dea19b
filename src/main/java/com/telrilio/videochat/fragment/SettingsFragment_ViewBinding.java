/*
 * Connects SettingsFragment to its layout. The constructor fills the version, cache size and
 * debug-state text views in the fragment and attaches debounced click listeners. Debug-state taps
 * go to onClickDebugState, and the seven settings entries all go to the single onClick(View),
 * which switches on the view id. Each view with a listener is kept in a private field so that
 * unbind, allowed once after the constructor, can clear the fragment's fields and remove every
 * listener.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SettingsFragment target;

  private View debugStateView;

  private View modifyPasswordView;

  private View appUpdateView;

  private View appProtocolView;

  private View aboutView;

  private View appEvaluateView;

  private View logoutView;

  private View clearCacheView;

  /**
   * A missing id makes findRequiredView fail immediately, with the quoted field or method in the
   * message.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Views used only as fields are found and cast in one step; they get no listener, so they are
    // not kept here.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'versionTv'", TextView.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeTv'", TextView.class);
    // The debug text is both a field and a click target, so it takes the find-then-cast path and
    // is recorded for unbind.
    view = Utils.findRequiredView(source, R.id.setting_debug_state, "field 'mSettingDebugStateTv' and method 'onClickDebugState'");
    target.mSettingDebugStateTv = Utils.castView(view, R.id.setting_debug_state, "field 'mSettingDebugStateTv'", TextView.class);
    debugStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDebugState();
      }
    });
    // Entries without a field only get a listener; passing v lets onClick tell them apart by id.
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap on
    // logout does not open two confirmation dialogs.
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_update, "method 'onClick'");
    appUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_protocol, "method 'onClick'");
    appProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_evaluate, "method 'onClick'");
    appEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.cacheSizeTv = null;
    target.mSettingDebugStateTv = null;

    // Removing the listeners stops taps from reaching the fragment after its fields were nulled.
    debugStateView.setOnClickListener(null);
    debugStateView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    appUpdateView.setOnClickListener(null);
    appUpdateView = null;
    appProtocolView.setOnClickListener(null);
    appProtocolView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    appEvaluateView.setOnClickListener(null);
    appEvaluateView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
