/*
 * Looks up each required view in the given source tree by id and stores it in the activity's
 * fields. It also attaches debounced click listeners to the two tabs and the start button. The
 * three clickable views are kept in this object as well, because unbind must still reach them to
 * remove their listeners after it has nulled the activity's fields. Either constructor must run on
 * the UI thread after the activity's content view exists, and unbind may run only once.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

/**
 * Wires the teacher profile's header views, the two tabs, the comment list and the start button to
 * the activity, and undoes that in unbind.
 */
public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null and uses that to reject a
   * second call.
   */
  private TeacherDetailActivity target;

  /**
   * The three view fields below hold the views that got click listeners, so unbind can detach them
   * without going through the activity.
   */
  private View tabIntroView;

  private View tabCommentView;

  private View startView;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so a layout edit that drops or retypes one of
    // these ids fails at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The description names both the field and the click method, so a missing view's error says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_tab_intro, "field 'tvTabIntro' and method 'onTabClicked'");
    target.tvTabIntro = Utils.castView(view, R.id.tv_tab_intro, "field 'tvTabIntro'", TextView.class);
    tabIntroView = view;
    // Both tabs route to the same onTabClicked and pass the clicked view along, so any telling
    // apart of the tabs happens from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_comment, "field 'tvTabComment' and method 'onTabClicked'");
    target.tvTabComment = Utils.castView(view, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    tabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onStartClicked takes no argument, so the clicked view is dropped here.
        target.onStartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvStar = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvTabIntro = null;
    target.tvTabComment = null;
    target.fragmentContainer = null;
    target.listComment = null;
    target.btnStart = null;

    // The anonymous listeners hold the final target, so removing them stops these views from
    // keeping the activity reachable.
    tabIntroView.setOnClickListener(null);
    tabIntroView = null;
    tabCommentView.setOnClickListener(null);
    tabCommentView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
