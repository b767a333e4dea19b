/*
 * Binds the nickname EditText to the fragment on construction and clears that field on unbind;
 * unbinding a second time throws because the target is already cleared.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class EditNameFragment_ViewBinding implements Unbinder {
  private EditNameFragment target;

  @UiThread
  public EditNameFragment_ViewBinding(EditNameFragment target, View source) {
    this.target = target;

    // Fails at bind time if the nick view is missing or is not an EditText.
    target.nickEdit = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nickEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickEdit = null;
  }
}
