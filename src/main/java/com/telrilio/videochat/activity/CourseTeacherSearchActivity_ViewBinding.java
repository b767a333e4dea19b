/*
 * Connects CourseTeacherSearchActivity's views to its fields and its annotated handlers. The
 * search field gets three listeners: editor action, focus change and text change. The clear button
 * gets a click listener, and the status layout and list are bound as plain fields. unbind nulls
 * the fields and detaches every listener it attached, keeping only the references it needs for
 * that.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.videochat.R;
import com.tools.widget.NetFrameLayout;

public class CourseTeacherSearchActivity_ViewBinding implements Unbinder {
  private CourseTeacherSearchActivity target;

  /**
   * The search field and its watcher are kept so unbind can remove the same listener instances.
   */
  private View textEditView;
  private TextWatcher textWatcher;
  private View clearTextView;

  @UiThread
  public CourseTeacherSearchActivity_ViewBinding(CourseTeacherSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTeacherSearchActivity_ViewBinding(final CourseTeacherSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The one lookup serves the field and all three handler bindings, so a missing view names each
    // of them in the error.
    view = Utils.findRequiredView(source, R.id.text, "field 'textEdit', method 'onSearchAction', method 'onPhoneFocuesChanged', and method 'onUsernameChanged'");
    target.textEdit = Utils.castView(view, R.id.text, "field 'textEdit'", EditText.class);
    textEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's return value becomes the listener's result, so the action counts as
        // handled.
        return target.onSearchAction(event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Only the view is forwarded; the hasFocus flag is dropped here.
        target.onPhoneFocuesChanged(v);
      }
    });
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, passing the full current text; the before and after
        // callbacks do nothing.
        target.onUsernameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearText' and method 'onClearText'");
    target.clearText = view;
    clearTextView = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap runs onClearText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearText(v);
      }
    });
    target.mNetFrameLayout = Utils.findRequiredViewAsType(source, R.id.netFrameLayout, "field 'mNetFrameLayout'", NetFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherSearchActivity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEdit = null;
    target.clearText = null;
    target.mNetFrameLayout = null;
    target.mListView = null;

    ((TextView) textEditView).setOnEditorActionListener(null);
    // Each listener is detached from the kept view reference, because the activity's fields have
    // already been nulled above.
    textEditView.setOnFocusChangeListener(null);
    ((TextView) textEditView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textEditView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
