/*
 * Connects the search fragment's fields and handlers to its inflated layout and disconnects them
 * on unbind. The search text view gets three listeners: editor action, focus change and a text
 * watcher, each forwarding to a fragment method. The clear and cancel views get debounced click
 * listeners. Every view that received a listener is retained, along with the watcher itself, so
 * unbind can detach exactly what was attached after nulling the fragment's fields. Calling unbind
 * a second time throws.
 */
package com.telrilio.videochat.fragment;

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

public class TeacherSearchFragment_ViewBinding implements Unbinder {
  private TeacherSearchFragment target;

  private View viewClearText;

  /**
   * Retained for unbind, which removes all three listeners attached to it.
   */
  private View viewText;

  /**
   * Held because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher viewTextTextWatcher;

  private View viewCancel;

  @UiThread
  public TeacherSearchFragment_ViewBinding(final TeacherSearchFragment target, View source) {
    this.target = target;

    View view;
    // The message lists every field and method that depends on this id, so a missing view reports
    // all of them.
    view = Utils.findRequiredView(source, R.id.text, "field 'textEdit', method 'onSearchAction', method 'onPhoneFocuesChanged', and method 'onUsernameChanged'");
    target.textEdit = Utils.castView(view, R.id.text, "field 'textEdit'", EditText.class);
    viewText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean goes straight back to the TextView, and actionId is not passed on.
        return target.onSearchAction(event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        // hasFocus is dropped, so the handler runs the same way whether focus was gained or lost.
        target.onPhoneFocuesChanged(focused);
      }
    });
    viewTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards; the other two callbacks are required by TextWatcher and do
        // nothing.
        target.onUsernameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearText' and method 'onClearText'");
    target.clearText = view;
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearText(clicked);
      }
    });
    target.mNetFrameLayout = Utils.findRequiredViewAsType(source, R.id.netFrameLayout, "field 'mNetFrameLayout'", NetFrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    // The cancel view binds only a method, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelSearch'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelSearch(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSearchFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEdit = null;
    target.clearText = null;
    target.mNetFrameLayout = null;
    target.listView = null;

    ((TextView) viewText).setOnEditorActionListener(null);
    viewText.setOnFocusChangeListener(null);
    ((TextView) viewText).removeTextChangedListener(viewTextTextWatcher);
    viewTextTextWatcher = null;
    viewText = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
