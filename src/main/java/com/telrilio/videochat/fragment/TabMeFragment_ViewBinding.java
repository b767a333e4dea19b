/*
 * Connects a TabMeFragment to its inflated layout. The constructor looks up each annotated view by
 * id in source and assigns it to the matching fragment field. It then attaches click listeners
 * that forward to onClick, gotoLogActivity, gotoNetworkActivity or gotoTransActivity. Each id has
 * to exist in source, because the lookups go through the required-view helpers. unbind clears
 * every bound field and listener, and it can succeed only once per instance.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class TabMeFragment_ViewBinding implements Unbinder {
  /**
   * Set when constructed and cleared by unbind; its null value is how unbind detects that it has
   * already run.
   */
  private TabMeFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for each view field below.
   */
  private View myProfileView;

  private View myAccountView;

  private View myPackageView;

  private View myFollowView;

  private View myRankingListView;

  private View callForeignView;

  private View callRecordView;

  private View feedbackView;

  private View settingsView;

  private View inviteView;

  private View logEntryView;

  private View networkEntryView;

  private View transEntryView;

  /**
   * Must run on the main thread because it reads views and sets listeners on them. Each lookup's
   * text argument names the field or method that appears in the error when a view is missing or
   * has the wrong type.
   */
  @UiThread
  public TabMeFragment_ViewBinding(final TabMeFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each click target in turn.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.commentTipsTv = Utils.findRequiredViewAsType(source, R.id.fragment_tab_me_comment_tips, "field 'commentTipsTv'", TextView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextView'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.callTimeText = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTimeText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyText'", TextView.class);
    target.packageTimeTv = Utils.findRequiredViewAsType(source, R.id.my_package_remain_time, "field 'packageTimeTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followTv'", TextView.class);
    // Found without a type check because this field, like logView, networkView and transView, is
    // declared as a plain View.
    target.appointemtV = Utils.findRequiredView(source, R.id.my_appointemt, "field 'appointemtV'");
    target.appointemtNumTv = Utils.findRequiredViewAsType(source, R.id.my_appointemt_num, "field 'appointemtNumTv'", TextView.class);
    target.logView = Utils.findRequiredView(source, R.id.tab_me_log_group, "field 'logView'");
    target.networkView = Utils.findRequiredView(source, R.id.tab_me_network_group, "field 'networkView'");
    target.transView = Utils.findRequiredView(source, R.id.tab_me_trans_group, "field 'transView'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_profile, "method 'onClick'");
    myProfileView = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // is released, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten menu entries share target.onClick, which tells them apart with v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account, "method 'onClick'");
    myAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_package, "method 'onClick'");
    myPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onClick'");
    myFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ranking_list, "method 'onClick'");
    myRankingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_foreign, "method 'onClick'");
    callForeignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_record, "method 'onClick'");
    callRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three targets call their own fragment methods instead of the shared onClick.
    view = Utils.findRequiredView(source, R.id.tab_me_log, "method 'gotoLogActivity'");
    logEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLogActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me_network, "method 'gotoNetworkActivity'");
    networkEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoNetworkActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me_trans, "method 'gotoTransActivity'");
    transEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoTransActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMeFragment target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree so it is not kept
    // after unbinding.
    target.titleTextView = null;
    target.commentTipsTv = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.profileImage = null;
    target.nameText = null;
    target.callTimeText = null;
    target.moneyText = null;
    target.packageTimeTv = null;
    target.followTv = null;
    target.appointemtV = null;
    target.appointemtNumTv = null;
    target.logView = null;
    target.networkView = null;
    target.transView = null;
    target.linearLayout = null;

    // Each listener is removed before its field is cleared, because that field is the only handle
    // to the view left here.
    myProfileView.setOnClickListener(null);
    myProfileView = null;
    myAccountView.setOnClickListener(null);
    myAccountView = null;
    myPackageView.setOnClickListener(null);
    myPackageView = null;
    myFollowView.setOnClickListener(null);
    myFollowView = null;
    myRankingListView.setOnClickListener(null);
    myRankingListView = null;
    callForeignView.setOnClickListener(null);
    callForeignView = null;
    callRecordView.setOnClickListener(null);
    callRecordView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    logEntryView.setOnClickListener(null);
    logEntryView = null;
    networkEntryView.setOnClickListener(null);
    networkEntryView = null;
    transEntryView.setOnClickListener(null);
    transEntryView = null;
  }
}
