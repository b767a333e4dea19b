/*
 * Wires RegisterFragment's layout to its fields and handlers. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It attaches debounced click
 * listeners to the code and submit views and a checked-change listener to the show-password box.
 * The views that carry listeners are also kept in this binder's own fields so that unbind can
 * detach them. unbind must run once, after the constructor; a second call throws because target is
 * already null.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

/**
 * Binds RegisterFragment's fields and its code, show-password and submit handlers.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RegisterFragment target;

  /**
   * Kept only so that unbind can remove the click listener attached below.
   */
  private View getVeriCodeView;

  private View passwordCbView;

  private View submitView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    target.veriCodeEdit = Utils.findRequiredViewAsType(source, R.id.veri_code, "field 'veriCodeEdit'", EditText.class);
    // This view both fills a field and gets a handler, so it is looked up untyped first and cast
    // afterwards. The description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.get_veri_code, "field 'getVeriCodeText' and method 'onGetVeriCode'");
    target.getVeriCodeText = Utils.castView(view, R.id.get_veri_code, "field 'getVeriCodeText'", TextView.class);
    getVeriCodeView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so one double tap does
    // not call onGetVeriCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetVeriCode();
      }
    });
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_cb, "field 'passwordCb' and method 'onPasswordVisiable'");
    target.passwordCb = Utils.castView(view, R.id.password_cb, "field 'passwordCb'", CheckBox.class);
    passwordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes the box's new checked state straight to the fragment's handler.
        target.onPasswordVisiable(button, isChecked);
      }
    });
    // The submit view fills no fragment field; it is bound only for its handler, which receives
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field cleared first, so a second unbind finds null and
    // throws before touching anything.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.veriCodeEdit = null;
    target.getVeriCodeText = null;
    target.passwordEdit = null;
    target.passwordCb = null;

    // Listeners are removed so the views no longer hold anonymous listeners that refer to the
    // fragment.
    getVeriCodeView.setOnClickListener(null);
    getVeriCodeView = null;
    ((CompoundButton) passwordCbView).setOnCheckedChangeListener(null);
    passwordCbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
