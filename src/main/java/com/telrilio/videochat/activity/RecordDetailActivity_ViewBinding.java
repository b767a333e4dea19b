/*
 * Connects a RecordDetailActivity to the views of its layout: it fills the activity's view fields,
 * sends clicks and check changes back to the activity, and detaches all of it again in unbind. The
 * constructor looks up each view by id through ButterKnife's Utils, which throws
 * IllegalStateException with the given description when a required view is missing or has the
 * wrong type. Five of the views also get listeners. These views are kept in private fields so
 * unbind can remove the listeners later. Binding must happen once the layout exists, and unbind
 * may run only once per instance.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.base.widget.AvatarView;
import com.telrilio.videochat.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  /**
   * Held only so unbind can clear the click listener; the activity reaches the same view through
   * mCommentTv.
   */
  private View viewComment;

  private View viewReviewPpt;

  private View viewShareCheck;

  private View viewPptLayout;

  private View viewShareBtn;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the raw view can be stored
    // before the typed cast.
    View view;
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatarIv'", AvatarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
    // The description string only appears in the exception message when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.comment, "field 'mCommentTv' and method 'onClick'");
    target.mCommentTv = Utils.castView(view, R.id.comment, "field 'mCommentTv'", TextView.class);
    viewComment = view;
    // Comment, review-ppt, ppt-layout and share-button clicks all reach the same target.onClick,
    // so the activity must tell them apart by the passed view. The debouncing listener drops a
    // repeat click that arrives before the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_menu, "field 'mCourseTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.review_ppt, "field 'mReviewPptTv' and method 'onClick'");
    target.mReviewPptTv = Utils.castView(view, R.id.review_ppt, "field 'mReviewPptTv'", TextView.class);
    viewReviewPpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_check, "field 'mShareCheck' and method 'onChecked'");
    // The field is typed as TextView, but the listener step below casts the same view to
    // CompoundButton, so the layout view must be a CompoundButton subclass or binding throws
    // ClassCastException.
    target.mShareCheck = Utils.castView(view, R.id.share_check, "field 'mShareCheck'", TextView.class);
    viewShareCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the new checked state is passed on, not the button itself.
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_layout, "field 'mPptLayout' and method 'onClick'");
    target.mPptLayout = Utils.castView(view, R.id.ppt_layout, "field 'mPptLayout'", RelativeLayout.class);
    viewPptLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", RelativeLayout.class);
    target.mPlayerProgressbar = Utils.findRequiredViewAsType(source, R.id.player_progressbar, "field 'mPlayerProgressbar'", ProgressBar.class);
    target.mPauseButton = Utils.findRequiredViewAsType(source, R.id.player_pause_play, "field 'mPauseButton'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.player_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.player_duration, "field 'mCurrentTime'", TextView.class);
    target.mLoop = Utils.findRequiredViewAsType(source, R.id.player_loop, "field 'mLoop'", CheckBox.class);
    // The share button has no activity field; it is found only to attach the click listener, and
    // viewShareBtn is its sole reference here.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind fails
    // fast at the check above.
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mCommentTv = null;
    target.mCourseTv = null;
    target.mTitleTv = null;
    target.mReviewPptTv = null;
    target.mShareCheck = null;
    target.mPptLayout = null;
    target.mControlLayout = null;
    target.mPlayerProgressbar = null;
    target.mPauseButton = null;
    target.mSeekBar = null;
    target.mCurrentTime = null;
    target.mLoop = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewReviewPpt.setOnClickListener(null);
    viewReviewPpt = null;
    ((CompoundButton) viewShareCheck).setOnCheckedChangeListener(null);
    viewShareCheck = null;
    viewPptLayout.setOnClickListener(null);
    viewPptLayout = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
