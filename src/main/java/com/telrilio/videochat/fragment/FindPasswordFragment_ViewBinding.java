/*
 * Connects FindPasswordFragment's fields and handlers to views in its inflated layout. The
 * constructor finds each view by id, casts it into the matching field and attaches click, focus or
 * checked listeners that call the fragment's methods. Every view given a listener is also kept
 * here so that unbind can detach it. unbind clears the fragment's fields and these listeners and
 * may run only once; a second call throws.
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

public class FindPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private FindPasswordFragment target;

  /**
   * This and the view fields below are kept only so unbind can remove their listeners.
   */
  private View getVeriCodeView;

  private View newPasswordView;

  private View confirmPasswordView;

  private View newPasswordCbView;

  private View confirmPasswordCbView;

  private View submitView;

  @UiThread
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The description string names the field and appears in the error if the id is missing or the
    // view has another type.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    target.veriCodeEdit = Utils.findRequiredViewAsType(source, R.id.veri_code, "field 'veriCodeEdit'", EditText.class);
    // One view serves both a field and a handler, so it is found once, cast into the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.get_veri_code, "field 'getVeriCodeText' and method 'onGetVeriCode'");
    target.getVeriCodeText = Utils.castView(view, R.id.get_veri_code, "field 'getVeriCodeText'", TextView.class);
    getVeriCodeView = view;
    // The debouncing listener drops a second click posted before the first has been handled, so a
    // quick double tap calls onGetVeriCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetVeriCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPasswordEdit' and method 'onIconVisiable1'");
    target.newPasswordEdit = Utils.castView(view, R.id.new_password, "field 'newPasswordEdit'", EditText.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable1(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPwdEdit' and method 'onIconVisiable2'");
    target.confirmPwdEdit = Utils.castView(view, R.id.confirm_password, "field 'confirmPwdEdit'", EditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable2(v, hasFocus);
      }
    });
    // The cast is needed because setOnCheckedChangeListener belongs to CompoundButton, not View.
    view = Utils.findRequiredView(source, R.id.new_password_cb, "field 'newPasswordCb' and method 'onPasswordVisiable3'");
    target.newPasswordCb = Utils.castView(view, R.id.new_password_cb, "field 'newPasswordCb'", CheckBox.class);
    newPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable3(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password_cb, "field 'confirmPasswordCb' and method 'onPasswordVisiable4'");
    target.confirmPasswordCb = Utils.castView(view, R.id.confirm_password_cb, "field 'confirmPasswordCb'", CheckBox.class);
    confirmPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable4(button, isChecked);
      }
    });
    // Submit has no field, so only the handler is wired.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit(v);
      }
    });
  }

  /**
   * Fields are nulled first, then each listener is removed and its view dropped, so neither the
   * fragment nor this binding keeps the old view tree alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPasswordFragment target = this.target;
    // A repeated unbind fails loudly instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.veriCodeEdit = null;
    target.getVeriCodeText = null;
    target.newPasswordEdit = null;
    target.confirmPwdEdit = null;
    target.newPasswordCb = null;
    target.confirmPasswordCb = null;

    getVeriCodeView.setOnClickListener(null);
    getVeriCodeView = null;
    newPasswordView.setOnFocusChangeListener(null);
    newPasswordView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    confirmPasswordView = null;
    ((CompoundButton) newPasswordCbView).setOnCheckedChangeListener(null);
    newPasswordCbView = null;
    ((CompoundButton) confirmPasswordCbView).setOnCheckedChangeListener(null);
    confirmPasswordCbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
