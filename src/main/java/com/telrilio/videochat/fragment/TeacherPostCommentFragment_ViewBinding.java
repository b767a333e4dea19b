/*
 * Wires the comment fragment's views to its fields and its share and submit views to click
 * handlers, then undoes all of it. The constructor looks up each required view in source by
 * resource id and stores it on the target fragment. The share and submit views are also kept here
 * so unbind can later detach their click listeners. unbind is meant to run once after
 * construction: it clears every field it set, and a second call throws because target is already
 * null.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.base.widget.AvatarView;
import com.telrilio.videochat.R;

public class TeacherPostCommentFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private TeacherPostCommentFragment target;

  /**
   * Kept so unbind can remove the click listener set on the share view after the fragment's field
   * is nulled.
   */
  private View viewSubmitShare;

  private View viewSubmit;

  @UiThread
  public TeacherPostCommentFragment_ViewBinding(final TeacherPostCommentFragment target,
      View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", AvatarView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'mRatingBar1'", RatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'mRatingBar2'", RatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'mRatingBar3'", RatingBar.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEdit'", EditText.class);
    // One lookup serves both the mShareTv field and the onShare handler, and the message names
    // both, so a missing view reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.submit_share, "field 'mShareTv' and method 'onShare'");
    target.mShareTv = Utils.castView(view, R.id.submit_share, "field 'mShareTv'", TextView.class);
    viewSubmitShare = view;
    // Debounced listener that forwards the clicked view to onShare.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShare(clicked);
      }
    });
    target.loadingV = Utils.findRequiredView(source, R.id.td_loading, "field 'loadingV'");
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitTv' and method 'onSubmit'");
    target.mSubmitTv = Utils.castView(view, R.id.submit, "field 'mSubmitTv'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the share handler, onSubmit takes no argument, so the clicked view is dropped
        // here.
        target.onSubmit();
      }
    });
    target.mCommentSuccessTv = Utils.findRequiredViewAsType(source, R.id.comment_success, "field 'mCommentSuccessTv'", TextView.class);
    target.editGroupView = Utils.findRequiredView(source, R.id.edit_group, "field 'editGroupView'");
    target.editNumTv = Utils.findRequiredViewAsType(source, R.id.edit_computer_num, "field 'editNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPostCommentFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so any later call
    // trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameText = null;
    target.moneyTv = null;
    target.timeText = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.contentEdit = null;
    target.mShareTv = null;
    target.loadingV = null;
    target.mSubmitTv = null;
    target.mCommentSuccessTv = null;
    target.editGroupView = null;
    target.editNumTv = null;

    // Listeners are removed through the retained views because the fragment fields above are
    // already null.
    viewSubmitShare.setOnClickListener(null);
    viewSubmitShare = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
