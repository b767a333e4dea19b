/*
 * Binds EnglisTranslateActivity's student text field and button to their layout views by id, and
 * clears both fields on unbind.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class EnglisTranslateActivity_ViewBinding implements Unbinder {
  private EnglisTranslateActivity target;

  @UiThread
  public EnglisTranslateActivity_ViewBinding(EnglisTranslateActivity target) {
    // Without an explicit view, the lookup uses the activity's decor view, i.e. its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglisTranslateActivity_ViewBinding(EnglisTranslateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout mismatches
    // surface when binding.
    target.etStudent = Utils.findRequiredViewAsType(source, R.id.et_student, "field 'etStudent'", EditText.class);
    target.buuton = Utils.findRequiredViewAsType(source, R.id.buuton, "field 'buuton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglisTranslateActivity target = this.target;
    // Throws on a second unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStudent = null;
    target.buuton = null;
  }
}
