/*
 * Bottom popup for paying an amount for an item with either Alipay or WeChat Pay. Tapping a method
 * marks it, hides the other mark, starts the order request and closes the popup. The request shows
 * a loading dialog and fetches payment data from the server. On success it hands that data to the
 * matching payment library; on failure it closes the dialog and shows a toast. Both flows share
 * the one loading-dialog field.
 */
package com.telrilio.videochat.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.PayApi;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.WXPayParam;
import com.telrilio.videochat.R;
import com.payment.alipay.Alipay;
import com.payment.wxpay.WXPay;
import com.wqf.basepopuplib.base.BasePopupWindow;
import com.wqf.basepopuplib.utils.ToastUtils;

/**
 * 类说明	 底部弹出的popup，用于支付
 */

public class SlideFromBottom4PayPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Sent to the server as text, via String.valueOf for Alipay and string concatenation for
     * WeChat; both give e.g. "30.0" for 30f.
     */
    private float amount;
    private int itemId;
    /**
     * Set by createPopupView; the click-listener, dismiss and animation lookups all depend on it.
     */
    private View contentView;
    private ImageView alipayCheckIv;
    private ImageView wxpayCheckIv;
    private MaterialDialog loadingDialog;

    public SlideFromBottom4PayPopup(Activity context, float amount, int itemId) {
        super(context);
        this.amount = amount;
        this.itemId = itemId;
        // Runs after super(context), and listeners attach only if contentView has already been set
        // by then.
        bindClickListeners();
    }

    @Override
    protected Animation createShowAnimation() {
        // 创建一个位移动画
        return createTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getDismissClickView() {
        // Tapping this view closes the popup.
        return contentView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View createPopupView() {
        // Inflated without a parent; the two check icons are looked up once here and kept for
        // onClick.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_pay, null);
        alipayCheckIv = (ImageView) contentView.findViewById(R.id.alipay_ischecked_iv);
        wxpayCheckIv = (ImageView) contentView.findViewById(R.id.wxpay_ischecked_iv);
        return contentView;
    }

    @Override
    public View getAnimationView() {
        return contentView.findViewById(R.id.popup_anima);
    }
    private void bindClickListeners() {
        // While contentView is null nothing is attached, and the three entries get no click
        // handling.
        if (contentView != null) {
            contentView.findViewById(R.id.popup_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.alipay_layout).setOnClickListener(this);
            contentView.findViewById(R.id.wxpay_layout).setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_cancel:
                dismiss();
                break;
            case R.id.alipay_layout:
                // Shows the Alipay mark and hides the WeChat one before paying. The popup is
                // dismissed right after the request is queued; the loading dialog is built on the
                // activity context, not on the popup's views.
                if(alipayCheckIv.getVisibility() != View.VISIBLE){
                    alipayCheckIv.setVisibility(View.VISIBLE);
                }
                if(wxpayCheckIv.getVisibility() == View.VISIBLE){
                    wxpayCheckIv.setVisibility(View.GONE);
                }
                payByAlipay(amount, itemId);
                dismiss();
                break;
            case R.id.wxpay_layout: //支付
                if(alipayCheckIv.getVisibility() == View.VISIBLE){
                    alipayCheckIv.setVisibility(View.GONE);
                }
                if(wxpayCheckIv.getVisibility() != View.VISIBLE){
                    wxpayCheckIv.setVisibility(View.VISIBLE);
                }
                // Float to string, e.g. 30f becomes "30.0".
                String strMoney = amount + "";
                payByWechat(strMoney, itemId);
                dismiss();
                break;
        }
    }

    void payByAlipay(float amount, int itemId) {
        showLoading();
        ApiFactory.getInstance().getApi(OrderApi.class)
                .createRechargeOrder(null,String.valueOf(amount),itemId,2)
                .enqueue(new ApiCallback(ChargeSignature.class) {
                    // The callback was created with ChargeSignature.class, which is why data is
                    // cast to that type here.
                    @Override
                    public void onSuccess(Object data) {
                        handleSignature((ChargeSignature)data);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // onFailure shows a generic network message, while onError shows the
                        // server's text; both close the loading dialog first.
                        dismissLoading();
                        ToastUtils.show(context, context.getString(R.string.err_network));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissLoading();
                        ToastUtils.show(context, errorMsg);
                    }

                    // Closes the loading dialog, then starts the Alipay flow with the signature
                    // string from the server.
                    public void handleSignature(ChargeSignature chargeSignature) {
                        dismissLoading();
                        Alipay alipay = new Alipay(context);
                        alipay.pay(chargeSignature.signature);
                    }

                });
    }
    void payByWechat(String amount, int itemId) {
        showLoading();
        ApiFactory.getInstance().getApi(PayApi.class)
                .createWxPayOrder(null,amount,itemId,2)
                .enqueue(new ApiCallback(WXPayParam.class) {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback was created with WXPayParam.class, so data is cast to that
                        // type.
                        handleWxParam((WXPayParam) data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        ToastUtils.show(context, context.getString(R.string.err_network));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissLoading();
                        ToastUtils.show(context, errorMsg);
                    }

                    public void handleWxParam(WXPayParam wxPayParam) {
                        dismissLoading();
                        WXPay wxPay = new WXPay(context);
                        // If WeChat Pay is not supported, the loading dialog is closed and nothing
                        // else happens, with no message to the user.
                        if(wxPay.isPaySupported()){
                            wxPay.pay(wxPayParam);
                        }
                    }
                });
    }

    void showLoading() {
        // Each call builds a new indeterminate dialog and overwrites the field, so dismissLoading
        // reaches only the latest one.
        loadingDialog = new MaterialDialog.Builder(context)
                .content("正在提交订单")
                .progress(true, 0).show();
    }
    void dismissLoading(){
        // Does nothing if no dialog was created yet or it is already closed.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

}
