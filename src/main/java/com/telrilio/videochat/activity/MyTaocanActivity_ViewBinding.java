/*
 * Binds the LoadMoreRecycler with id recyclerView into MyTaocanActivity.mRecyclerView and clears
 * it again on unbind. The one-argument constructor searches the window's decor view. unbind nulls
 * the stored target before clearing the field, so a second call throws IllegalStateException.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class MyTaocanActivity_ViewBinding implements Unbinder {
  private MyTaocanActivity target;

  @UiThread
  public MyTaocanActivity_ViewBinding(MyTaocanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaocanActivity_ViewBinding(MyTaocanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyTaocanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
