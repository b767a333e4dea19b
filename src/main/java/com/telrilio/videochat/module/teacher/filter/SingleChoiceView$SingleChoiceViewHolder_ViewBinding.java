/*
 * Binds a SingleChoiceView row holder's flag image, label text and container view from its item
 * layout, and clears them again on unbind.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class SingleChoiceView$SingleChoiceViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceView.SingleChoiceViewHolder target;

  @UiThread
  public SingleChoiceView$SingleChoiceViewHolder_ViewBinding(SingleChoiceView.SingleChoiceViewHolder target,
      View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The container is bound as a plain View, since only its selected state is used.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceView.SingleChoiceViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvText = null;
    target.layout = null;
  }
}
