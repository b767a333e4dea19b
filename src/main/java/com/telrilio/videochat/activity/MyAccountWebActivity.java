/*
 * Recharge screen. A WebView loads the site's pay page with the user's token, and a navigation to
 * the pay/index URL is caught. The money parameter of that URL is read, a recharge order signature
 * is requested from the server, and it is handed to Alipay's PayTask on a background thread. The
 * result returns to the main thread through messageHandler, which shows a toast. On success it
 * also posts a money update event, sets RESULT_OK and finishes. The loading dialog shown before
 * the order request is dismissed on request failure, or when the handler receives a message.
 */
package com.telrilio.videochat.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.telrilio.base.Env;
import com.telrilio.base.activity.BaseActivity;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.event.UpdateUserInfoEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.UpdateUserInfo;
import com.telrilio.videochat.R;
import com.payment.alipay.AlipayResult;

import de.greenrobot.event.EventBus;

public class MyAccountWebActivity extends BaseActivity {

    ChargeWebViewClient webViewClient;
    ChargeWebChromeClient webChromeClient;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * getPayUrl appends the token and a timestamp to this prefix.
     */
    public final String tokenPayUrl = Env.getEnv().VIPTALK_SITE + "pay?token=";//充值url+token
    /**
     * Prefix that shouldOverrideUrlLoading matches, so that, for example, a navigation to it with
     * money=30 starts a charge of 30.
     */
    public final String payIndexUrl = Env.getEnv().VIPTALK_SITE + "pay/index?money=";//充值下单接口

    /**
     * what codes for messageHandler. MSG_PAY carries the Alipay result string.
     */
    private static final int MSG_PAY = 1;
    private static final int MSG_CHECK = 2;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();

    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_my_account_web;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.recharge);
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        initWebView();
        // Views must be bound before initWebView, which configures mWebView.
        mWebView.loadUrl(getPayUrl());
    }

    private void initWebView() {
        webViewClient = new ChargeWebViewClient();
        webChromeClient = new ChargeWebChromeClient();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        // JavaScript is enabled so that scripts on the loaded pay page can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    protected String getPayUrl() {
        String url = "";
        // When no token is stored, the initial url is returned unchanged.
        if (TokenUtil.getToken() != null) {
            String token = TokenUtil.getToken().token;
            // The v timestamp makes each load's URL differ from earlier ones.
            url = tokenPayUrl + token + "&v=" + System.currentTimeMillis();
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the screen only when there is
        // none left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    class ChargeWebChromeClient extends WebChromeClient {
    }

    class ChargeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
            boolean isHandle = false;
            // Returning true stops the WebView from loading the order URL itself. For money=30,
            // amount is "30".
            if (url.startsWith(payIndexUrl)) {
                Uri uri = Uri.parse(url);
                String amount = uri.getQueryParameter("money");
                startCharge(amount);
                isHandle = true;
            } else {
                // Every other URL gets WebViewClient's default handling.
                isHandle = super.shouldOverrideUrlLoading(paramWebView, url);
            }

            return isHandle;
        }

    }

    private void startCharge(String amount) {
        try {
            // A missing or non-numeric money throws before the dialog is shown, and the catch
            // below swallows it, so nothing happens. "30" becomes 30.0, which is sent as "30.0".
            float money = Float.parseFloat(amount);
            showDialogLoading();
            ApiFactory.getInstance().getApi(OrderApi.class).createRechargeOrder(null, String.valueOf(money), 0, 1).enqueue(new ApiCallback<ChargeSignature>(ChargeSignature.class) {
                @Override
                public void onSuccess(ChargeSignature o) {
                    handleSignature(o);
                }

                public void handleSignature(ChargeSignature signature) {
                    // The loading dialog stays up through payment and is dismissed when
                    // messageHandler receives the result.
                    payWithAlipay(signature.signature);
                }

                @Override
                public void onFailure(String msg) {
                    dismissDialogLoading();
                    showToast(msg);
                }

                @Override
                public void onError(String msg) {
                    dismissDialogLoading();
                    showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payWithAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until Alipay returns, which is why it runs on this separate
                // thread rather than on the UI thread.
                PayTask payTask = new PayTask(MyAccountWebActivity.this);
                String result = payTask.pay(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY;
                msg.obj = result;
                // Hands the result to the main thread, because the toast, the event and finish
                // must not run on this worker thread.
                messageHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during the activity's construction on the main thread, so handleMessage runs on the
     * UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message ends the loading state first, whatever its code.
            dismissDialogLoading();
            switch (msg.what) {
                case MSG_PAY:
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        UpdateUserInfo update = new UpdateUserInfo();
                        // Posts the current user with the MONEY type, so subscribers can refresh
                        // the balance.
                        update.newUser = UserManager.getInstance().getUser();
                        update.t = UpdateUserInfo.InfoType.MONEY;
                        UpdateUserInfoEvent userInfoEvent = new UpdateUserInfoEvent(update);
                        EventBus.getDefault().post(userInfoEvent);
                        // Lets a caller that used startActivityForResult see that the recharge
                        // succeeded.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            showToast("支付失败");
                        }
                    }
                    break;
                case MSG_CHECK:
                    // Shows the message's object as text after a fixed prefix.
                    showToast("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
