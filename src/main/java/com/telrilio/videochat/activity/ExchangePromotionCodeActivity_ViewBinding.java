/*
 * Binds the promotion-code screen's views into an ExchangePromotionCodeActivity and releases them
 * again. The constructor finds the code input, the send button and the tab layout under a root
 * view and stores them in the activity's fields. It also routes the send button's clicks to
 * onSendPromotionCode. unbind clears those fields and the click listener, and it may succeed only
 * once per binding.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class ExchangePromotionCodeActivity_ViewBinding implements Unbinder {
  private ExchangePromotionCodeActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the send button.
   */
  private View sendView;

  @UiThread
  public ExchangePromotionCodeActivity_ViewBinding(ExchangePromotionCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangePromotionCodeActivity_ViewBinding(final ExchangePromotionCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.promotion_code_input, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.promotion_code_send, "field 'mSendTv' and method 'onSendPromotionCode'");
    target.mSendTv = Utils.castView(view, R.id.promotion_code_send, "field 'mSendTv'", TextView.class);
    sendView = view;
    // The debouncing listener filters rapid repeated taps before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPromotionCode();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePromotionCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEt = null;
    target.mSendTv = null;
    target.tablayout = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
