/*
 * Shows a course-package detail page in a WebView and turns a link to the index URL inside that
 * page into a payment popup. The WebView loads the detail URL built from the token, a timestamp
 * and the package id. ChargeWebViewClient catches any navigation to indexUrl, reads its money and
 * taocan_id query values and opens SlideFromBottom4PayPopup. Payment results arrive either through
 * onAlipayResult or as a WXPayEvent delivered by EventBus, which is registered in initRuntimeEnv
 * and unregistered in onDestroy. On success both paths dismiss the popup, set RESULT_OK, refresh
 * the user, open the course list when a CourseMenu was passed, and finish.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.biz.util.RefreshUtils;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.SlideFromBottom4PayPopup;
import com.payment.alipay.Alipay;
import com.payment.wxpay.WXPayEvent;

import de.greenrobot.event.EventBus;

/**
 * 课程套餐详情界面
 */
public class TaocanDetailActivity extends BaseActivity implements Alipay.OnAlipayListener {

    private static String detailUrl = "http://api.example/taocan/detail";
    /**
     * Prefix that marks a pay link inside the page; it is matched with startsWith, so any query
     * string after it still matches.
     */
    private static String indexUrl = "http://api.example/taocan/index";
    /**
     * Public extra keys that callers put on the launching Intent.
     */
    public static String taocanIdExtra = "taocan_id";
    public static String taocanTitleExtra = "taocan_title";
    private String title;
    private int taocanId;
    private SlideFromBottom4PayPopup payPopup;
    /**
     * Optional menu read from the "p_course_menu" extra; when it is null, no course list is opened
     * after payment.
     */
    private CourseMenu courseMenu;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // Needed so onEvent(WXPayEvent) receives pay results; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra(taocanTitleExtra);
        // Falls back to the default title resource when the extra is missing or empty.
        if (title == null || "".equals(title)) title = getString(R.string.taocan_detail_title);
        // Defaults to 0 when the launching Intent carries no package id.
        taocanId = getIntent().getIntExtra(taocanIdExtra, 0);
        courseMenu = getIntent().getParcelableExtra("p_course_menu");
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_taocan_detail;
    }

    @Override
    protected void initHeader(View header) {
        super.initHeader(header);
        setTitleText(title);
    }

    @Override
    protected void initBody() {
        super.initBody();
        initWebView();
    }

    private void initWebView() {
        WebView webView = (WebView) findViewById(R.id.taocan_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ChargeWebViewClient());
        webView.loadUrl(buildDetailUrl());
    }

    /**
     * Kept in a field so both payment callbacks can dismiss the same popup.
     */
    void startPayPopup(float amount, int packId) {
        payPopup = new SlideFromBottom4PayPopup(this, amount, packId);
        payPopup.showPopup();
    }

    protected String buildDetailUrl() {
        // The v value is the current time in milliseconds, so each load gets a distinct URL, e.g.
        // detailUrl?token=T&v=<millis>&taocan_id=5; with no token info an empty string is
        // returned.
        return (TokenUtil.getTokenInfo() != null ? detailUrl + "?token=" + TokenUtil.getTokenInfo().token + "&v=" + System
                .currentTimeMillis() + "&taocan_id=" + taocanId : "" );
    }

    @Override
    public void onAlipayResult(int resultCode) {
        Log.d("WQF", "TaocanDetailActivity支付宝支付");
        if (payPopup.isShowing()) payPopup.dismiss();
        // Only code 1 counts as success; any other code just closes the popup and keeps the page
        // open.
        if (resultCode == 1) {
            setResult(RESULT_OK);
            openCourseList();
            finish();
        }
    }

    class ChargeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, indexUrl?money=99.0&taocan_id=5 opens the popup with 99.0 and 5. A
            // missing or non-numeric value throws, is caught and printed, and no popup appears.
            if (url.startsWith(indexUrl)) {
                Uri uri = Uri.parse(url);
                try {
                    startPayPopup(Float.parseFloat(uri.getQueryParameter("money")), Integer.parseInt(uri
                            .getQueryParameter("taocan_id")));
                    UmengAnalyticsUtil.logEventWithValue(TaocanDetailActivity.this, "课程套餐支付", "课程套餐支付", "taocan");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from navigating to the pay link itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //微信支付处理
    public void onEvent(WXPayEvent payEvent) {
        Log.d("WQF", "TaocanDetailActivity微信支付");
        if (payPopup.isShowing()) payPopup.dismiss();
        // Only errCode 0 is treated as a successful payment.
        if(payEvent.errCode == 0){
            setResult(RESULT_OK);
            openCourseList();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.taocan_webview)).destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void openCourseList() {
        // The user is refreshed after every successful payment, whether or not a course menu was
        // passed.
        RefreshUtils.refreshUser(UserManager.getInstance().getUser().userInfo.uid);
        if (courseMenu != null) {
            Intent intent = new Intent(this, CourseListActivity.class);
            intent.putExtra("p_course_menu", courseMenu);
            intent.putExtra("p_rating_id", 4);
            intent.putExtra("course_type",1);
            startActivity(intent);
        }
    }
}
