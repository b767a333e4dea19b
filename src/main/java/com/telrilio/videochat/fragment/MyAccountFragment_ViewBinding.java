/*
 * Connects MyAccountFragment's view fields and its onClick handler to the inflated layout. The
 * constructor looks up each required view by id and assigns the fragment fields. For the five
 * clickable views it keeps the view and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this, clearing target, nulling every field and removing
 * the listeners, so it can run only once.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws IllegalStateException.
   */
  private MyAccountFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewRechargeAlipay;

  private View viewRechargeWxpay;

  private View viewMybill;

  private View viewExchangePromotionCode;

  private View viewRechargeTaocan;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from source, naming the quoted field in its
    // message.
    target.accountText = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountText'", TextView.class);
    target.rechargeListGv = Utils.findRequiredViewAsType(source, R.id.recharge_list, "field 'rechargeListGv'", RecyclerView.class);
    target.rechargeIntroTv = Utils.findRequiredViewAsType(source, R.id.recharge_intro, "field 'rechargeIntroTv'", TextView.class);
    target.introGroup = Utils.findRequiredView(source, R.id.recharge_intro_group, "field 'introGroup'");
    target.rechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoneyTv'", TextView.class);
    // The alipay and wxpay views are both fields and click targets, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.recharge_alipay, "field 'rechargeAlipayTv' and method 'onClick'");
    target.rechargeAlipayTv = Utils.castView(view, R.id.recharge_alipay, "field 'rechargeAlipayTv'", TextView.class);
    viewRechargeAlipay = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_wxpay, "field 'rechargeWxpayTv' and method 'onClick'");
    target.rechargeWxpayTv = Utils.castView(view, R.id.recharge_wxpay, "field 'rechargeWxpayTv'", TextView.class);
    viewRechargeWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mybill, exchange_promotion_code and recharge_taocan have no field and are kept only for
    // their listener.
    view = Utils.findRequiredView(source, R.id.mybill, "method 'onClick'");
    viewMybill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_promotion_code, "method 'onClick'");
    viewExchangePromotionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_taocan, "method 'onClick'");
    viewRechargeTaocan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountText = null;
    target.rechargeListGv = null;
    target.rechargeIntroTv = null;
    target.introGroup = null;
    target.rechargeMoneyTv = null;
    target.rechargeAlipayTv = null;
    target.rechargeWxpayTv = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // classes.
    viewRechargeAlipay.setOnClickListener(null);
    viewRechargeAlipay = null;
    viewRechargeWxpay.setOnClickListener(null);
    viewRechargeWxpay = null;
    viewMybill.setOnClickListener(null);
    viewMybill = null;
    viewExchangePromotionCode.setOnClickListener(null);
    viewExchangePromotionCode = null;
    viewRechargeTaocan.setOnClickListener(null);
    viewRechargeTaocan = null;
  }
}
