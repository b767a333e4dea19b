/*
 * Lets the user pay for a package with Alipay or WeChat Pay. showPayOptions reports the banner
 * click and shows an action sheet. The chosen entry asks the server to create an order, and the
 * returned signature or parameters go to the matching payment SDK. Each path shows a loading
 * dialog before the request and dismisses it in every callback, showing the server message as a
 * toast on failure or error.
 */
package com.telrilio.videochat.util;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.baoyz.actionsheet.ActionSheet;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.ToastUtil;
import com.telrilio.base.utils.UIHelper;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.PayApi;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.WXPayParam;
import com.telrilio.videochat.R;
import com.telrilio.videochat.module.banner.BannerModel;
import com.payment.alipay.Alipay;
import com.payment.wxpay.WXPay;

public class MicroPayUtil {

    void payWithAlipay(final Activity activity, int packageId, String invite_code, final Banner banner, final Alipay.OnAlipayListener onAlipayListener) {
        UIHelper.showDialogLoading(activity);
        OrderApi mApi = ApiFactory.getInstance().getApi(OrderApi.class);
        // The request is queued with enqueue, so this method returns at once and the dialog stays
        // up until one of the callbacks below dismisses it.
        mApi.createRechargeOrder(packageId, invite_code, null, null).enqueue(new ApiCallback<ChargeSignature>(ChargeSignature.class) {
            @Override
            public void onSuccess(ChargeSignature obj) {
                handleSignature(obj);
            }

            public void handleSignature(ChargeSignature obj) {
                UIHelper.dismissDialogLoading();
                Alipay alipay = new Alipay(activity);
                alipay.setOnAlipayListener(onAlipayListener);
                // The listener is set before pay so that it is in place when the SDK reports the
                // payment result.
                alipay.pay(obj.signature);
            }

            @Override
            public void onFailure(String msg) {
                UIHelper.dismissDialogLoading();
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onError(String errMsg) {
                UIHelper.dismissDialogLoading();
                ToastUtil.show(activity, errMsg);
            }
        });
    }

    void payWithWeChat(final Activity activity, int packageId, String invite_code, final Banner banner) {
        UIHelper.showDialogLoading(activity);
        PayApi mApi = ApiFactory.getInstance().getApi(PayApi.class);
        mApi.createWxPayOrder(packageId, invite_code, null, null).enqueue(new ApiCallback<WXPayParam>(WXPayParam.class) {

            @Override
            public void onSuccess(WXPayParam obj) {
                handleParams(obj);
            }

            public void handleParams(WXPayParam params) {
                UIHelper.dismissDialogLoading();
                WXPay weChatPay = new WXPay(activity);
                // When WeChat Pay is not supported the dialog is dismissed and nothing else
                // happens, with no message to the user.
                if (weChatPay.isSupported()) {
                    weChatPay.pay(params);
                }
            }

            @Override
            public void onFailure(String msg) {
                UIHelper.dismissDialogLoading();
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onError(String errMsg) {
                UIHelper.dismissDialogLoading();
                ToastUtil.show(activity, errMsg);
            }
        });
    }

    public void showPayOptions(final Activity activity, FragmentManager fm, final int packageId, final String invite_code, final Banner banner, final Alipay.OnAlipayListener onAlipayListener) {
        // The click is reported with code 2 only for a logged-in user and a non-null banner,
        // before the sheet is shown, so a cancelled sheet still counts.
        if(TokenUtil.isLoggedIn() && banner != null){
            BannerModel.reportBannerClick(banner,2);
        }
        ActionSheet.createBuilder(activity, fm)
                .setCancelButtonTitle(R.string.str_cancel)
                .setOtherButtonTitles(activity.getResources().getStringArray(R.array.pay_way))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean cancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the first entry of pay_way and chooses Alipay; any other
                        // index chooses WeChat Pay, and cancelling calls neither.
                        if (index == 0) {
                            payWithAlipay(activity, packageId, invite_code, banner, onAlipayListener);
                        } else {
                            payWithWeChat(activity, packageId, invite_code, banner);
                        }
                    }
                }).show();
    }
}
