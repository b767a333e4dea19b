/*
 * Connects a Rank4DayFragment to the views of one inflated header and later disconnects it. The
 * constructor looks up each annotated field in the source view by id and casts it to its declared
 * type. unbind clears the target and every field it set, and it can succeed only once per binding.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class Rank4DayFragment_ViewBinding implements Unbinder {
  private Rank4DayFragment target;

  @UiThread
  public Rank4DayFragment_ViewBinding(Rank4DayFragment target, View source) {
    this.target = target;

    // The fragment's own rankList, emptyView and netFrameLayout are not assigned here. They keep
    // whatever onCreateView found.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mylayout, "field 'mLayout'", RelativeLayout.class);
    target.myAvatarIv = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'myAvatarIv'", ImageView.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myNameTv'", TextView.class);
    target.myScoreTv = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'myScoreTv'", TextView.class);
    target.myTimeTv = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTimeTv'", TextView.class);
    target.firstAvatarIv = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstAvatarIv'", ImageView.class);
    target.secondAvatarIv = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondAvatarIv'", ImageView.class);
    target.thirdAvatarIv = Utils.findRequiredViewAsType(source, R.id.third_image, "field 'thirdAvatarIv'", ImageView.class);
    target.firstNameTv = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameTv'", TextView.class);
    target.secondNameTv = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondNameTv'", TextView.class);
    target.thirdNameTv = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdNameTv'", TextView.class);
    target.firstTimeTv = Utils.findRequiredViewAsType(source, R.id.first_money, "field 'firstTimeTv'", TextView.class);
    target.secondTimeTv = Utils.findRequiredViewAsType(source, R.id.second_money, "field 'secondTimeTv'", TextView.class);
    target.thirdTimeTv = Utils.findRequiredViewAsType(source, R.id.third_money, "field 'thirdTimeTv'", TextView.class);
    target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rank4DayFragment target = this.target;
    // Clearing target before the fields makes a second call fail fast with this exception rather
    // than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the header views, so they are
    // not held after unbinding.
    target.mLayout = null;
    target.myAvatarIv = null;
    target.myNameTv = null;
    target.myScoreTv = null;
    target.myTimeTv = null;
    target.firstAvatarIv = null;
    target.secondAvatarIv = null;
    target.thirdAvatarIv = null;
    target.firstNameTv = null;
    target.secondNameTv = null;
    target.thirdNameTv = null;
    target.firstTimeTv = null;
    target.secondTimeTv = null;
    target.thirdTimeTv = null;
    target.rankLayout = null;
  }
}
