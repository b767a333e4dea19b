/*
 * Sets every view field of CourseListActivity that carries @BindView from the activity's layout,
 * and clears those fields again in unbind. ButterKnife.bind in initBody reaches this class. Each
 * Utils.findRequired call finds a view by id in the source view, casts it where a type is given,
 * and fails when the id is missing.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

/**
 * Holds the target only between binding and unbind.
 */
public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    // The field-name strings are used only in ButterKnife's error text when a lookup fails.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.headLayout = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecycler.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", ConstraintLayout.class);
    target.overlap = Utils.findRequiredView(source, R.id.overlap, "field 'overlap'");
    target.mBlurCover = Utils.findRequiredViewAsType(source, R.id.blur_cover, "field 'mBlurCover'", ImageView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mCourseIntro = Utils.findRequiredViewAsType(source, R.id.course_intro, "field 'mCourseIntro'", TextView.class);
    target.mCourseDeadline = Utils.findRequiredViewAsType(source, R.id.course_deadline, "field 'mCourseDeadline'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mPriceTv'", TextView.class);
    target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'mOriginPrice'", TextView.class);
    target.mCoursePay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'mCoursePay'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckBox'", CheckBox.class);
    target.mProtocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'mProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the view references, so the views can be freed once the activity
    // is gone.
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.headLayout = null;
    target.toolbar = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.payLayout = null;
    target.overlap = null;
    target.mBlurCover = null;
    target.mCover = null;
    target.mCourseTitle = null;
    target.mCourseIntro = null;
    target.mCourseDeadline = null;
    target.mPriceTv = null;
    target.mOriginPrice = null;
    target.mCoursePay = null;
    target.mCheckBox = null;
    target.mProtocol = null;
  }
}
