/*
 * Connects LoginFragment's fields and handlers to the inflated layout. The constructor looks up
 * each required view by id, casts it and stores it on the fragment. It then attaches a listener
 * that forwards events to the matching annotated method. Views that received listeners are also
 * kept in private fields so that unbind can detach them. After unbind, both the fragment's fields
 * and this object's references are null, and calling unbind again throws.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These four view references exist only so that unbind can remove the listeners attached to
   * them.
   */
  private View passwordView;

  private View passwordToggleView;

  private View loginView;

  private View forgotPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws if the id is missing from the layout or has the wrong
    // type, and the quoted description names the field or method in the error message.
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'usernameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEdit' and method 'onIconVisiable1'");
    target.passwordEdit = Utils.castView(view, R.id.password, "field 'passwordEdit'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable1(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_cb, "field 'pwdCb' and method 'onPasswordVisiable'");
    target.pwdCb = Utils.castView(view, R.id.login_password_cb, "field 'pwdCb'", CheckBox.class);
    passwordToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLoginTv' and method 'onLogin'");
    target.mLoginTv = Utils.castView(view, R.id.login, "field 'mLoginTv'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener ignores a click that follows immediately after one already
    // delivered, so a fast double tap calls onLogin once instead of starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    // Only a listener is bound here, because the fragment keeps no field for this view;
    // forgotPasswordView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onFindPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindPassword(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind: target is cleared straight afterwards, so any repeat call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEdit = null;
    target.passwordEdit = null;
    target.pwdCb = null;
    target.mLoginTv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment through the anonymous handlers.
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    ((CompoundButton) passwordToggleView).setOnCheckedChangeListener(null);
    passwordToggleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
