/*
 * Binds TeacherFragment's view fields and click handlers to views of an inflated layout, and
 * undoes that again. The constructor looks up each id in source through Utils, which fails when a
 * required view is missing or has the wrong type. It also sends clicks on the search box, search
 * icon and filter button to target.onClick through debouncing listeners. ButterKnife.bind in
 * TeacherFragment.onCreateView creates it, and unbind later nulls the fields and detaches those
 * listeners.
 */
package com.telrilio.videochat.module.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.biz.widget.SlideShowView;
import com.telrilio.videochat.R;
import com.dorlaria.widget.LoadMoreRecycler;

public class TeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TeacherFragment target;

  /**
   * This field and the two below hold the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View viewSearchView;

  private View viewSearchIcon;

  private View viewBtnFilter;

  @UiThread
  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecycler.class);
    target.tv_discount_class_title = Utils.findRequiredViewAsType(source, R.id.tv_discount_class_title, "field 'tv_discount_class_title'", TextView.class);
    target.list_discount_class = Utils.findRequiredViewAsType(source, R.id.list_discount_class, "field 'list_discount_class'", RecyclerView.class);
    target.tv_gold_teacher_title = Utils.findRequiredViewAsType(source, R.id.tv_gold_teacher_title, "field 'tv_gold_teacher_title'", TextView.class);
    target.list_gold_teacher = Utils.findRequiredViewAsType(source, R.id.list_gold_teacher, "field 'list_gold_teacher'", RecyclerView.class);
    target.mSlideShowView = Utils.findRequiredViewAsType(source, R.id.tab_teacher_slide_banner, "field 'mSlideShowView'", SlideShowView.class);
    target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = view;
    viewSearchView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_search = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'search_icon' and method 'onClick'");
    // castView checks that the view already found is an ImageView before it is stored.
    target.search_icon = Utils.castView(view, R.id.search_icon, "field 'search_icon'", ImageView.class);
    viewSearchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // btn_filter has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
    viewBtnFilter = view;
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
    TeacherFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_discount_class_title = null;
    target.list_discount_class = null;
    target.tv_gold_teacher_title = null;
    target.list_gold_teacher = null;
    target.mSlideShowView = null;
    target.layout_search = null;
    target.searchView = null;
    target.tv_search = null;
    target.search_icon = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.swipeRefreshLayout = null;

    // Listeners are detached so the views no longer reference the fragment.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    viewSearchIcon.setOnClickListener(null);
    viewSearchIcon = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
  }
}
