/*
 * Connects ResetPasswordFragment to its layout. The constructor looks up three password fields,
 * the three checkboxes beside them and a submit button inside the given root view, and stores the
 * fields and boxes in the fragment. It routes each field's focus changes, each box's checked
 * changes and submit taps to numbered fragment methods. It keeps its own reference to every view
 * that got a listener, so that unbind can null the fragment's fields and detach every listener;
 * unbind must run after the constructor and only once.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and events; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ResetPasswordFragment target;

  private View oldPasswordView;

  private View oldPasswordCbView;

  private View newPasswordView;

  private View newPasswordCbView;

  private View confirmPasswordView;

  private View confirmPasswordCbView;

  private View submitView;

  /**
   * Must run on the UI thread because it attaches listeners. A missing view id makes
   * findRequiredView fail at once, naming the field and method in the message, rather than leaving
   * a null field to fail later.
   */
  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each block finds the view, casts it to the field's type, stores it in the fragment and
    // records it here; the old, new and confirm blocks below repeat this with method suffixes 1, 2
    // and 3.
    view = Utils.findRequiredView(source, R.id.old_password, "field 'oldPasswordEdit' and method 'onIconVisiable1'");
    target.oldPasswordEdit = Utils.castView(view, R.id.old_password, "field 'oldPasswordEdit'", EditText.class);
    oldPasswordView = view;
    // The focus callback passes both the view and the new focus state, so one fragment method
    // handles gaining and losing focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable1(v, hasFocus);
      }
    });
    // The checkbox needs the CompoundButton cast below because setOnCheckedChangeListener is not
    // declared on View.
    view = Utils.findRequiredView(source, R.id.old_password_cb, "field 'oldPasswordCb' and method 'onPasswordVisiable1'");
    target.oldPasswordCb = Utils.castView(view, R.id.old_password_cb, "field 'oldPasswordCb'", CheckBox.class);
    oldPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable1(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPasswordEdit' and method 'onIconVisiable2'");
    target.newPasswordEdit = Utils.castView(view, R.id.new_password, "field 'newPasswordEdit'", EditText.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable2(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_cb, "field 'newPasswordCb' and method 'onPasswordVisiable2'");
    target.newPasswordCb = Utils.castView(view, R.id.new_password_cb, "field 'newPasswordCb'", CheckBox.class);
    newPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable2(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPasswordEdit' and method 'onIconVisiable3'");
    target.confirmPasswordEdit = Utils.castView(view, R.id.confirm_password, "field 'confirmPasswordEdit'", EditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onIconVisiable3(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password_cb, "field 'confirmPasswordCb' and method 'onPasswordVisiable3'");
    target.confirmPasswordCb = Utils.castView(view, R.id.confirm_password_cb, "field 'confirmPasswordCb'", CheckBox.class);
    confirmPasswordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPasswordVisiable3(button, isChecked);
      }
    });
    // Submit has no fragment field and is kept here only so unbind can remove its listener.
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread has handled
    // the first one, so a double tap runs onSubmit once.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.oldPasswordEdit = null;
    target.oldPasswordCb = null;
    target.newPasswordEdit = null;
    target.newPasswordCb = null;
    target.confirmPasswordEdit = null;
    target.confirmPasswordCb = null;

    // Listeners are removed so that events from these views no longer reach a fragment whose
    // fields are now null.
    oldPasswordView.setOnFocusChangeListener(null);
    oldPasswordView = null;
    ((CompoundButton) oldPasswordCbView).setOnCheckedChangeListener(null);
    oldPasswordCbView = null;
    newPasswordView.setOnFocusChangeListener(null);
    newPasswordView = null;
    ((CompoundButton) newPasswordCbView).setOnCheckedChangeListener(null);
    newPasswordCbView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    confirmPasswordView = null;
    ((CompoundButton) confirmPasswordCbView).setOnCheckedChangeListener(null);
    confirmPasswordCbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
