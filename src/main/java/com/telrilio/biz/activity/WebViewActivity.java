/*
 * Shows a web page inside the app, taking its address either from a plain URL extra or from a
 * Banner extra, and adds a share menu when a Share extra is present. onCreate sets up the toolbar
 * first, because the WebView callbacks and setTitle write into titleView. It then configures the
 * WebView, picks the source and loads it. The view client sends tel: links to the dialer and sends
 * links under the invite-share address to a share sheet, and neither kind is loaded. A title
 * passed in by the caller wins over the page's own title in every callback that sets one.
 */
package com.telrilio.biz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrilio.base.AppContext;
import com.telrilio.base.Env;
import com.telrilio.base.utils.Base64;
import com.telrilio.biz.R;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.Share;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.shareStudent.helper.UmengUtils;
import com.dorlaria.statusbar.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;

/**
 * webview
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * Intent key for a Parcelable Share; when it is absent, initMenu adds no share menu.
     */
    public static final String SHARE_INFO_EXTRA = "shareInfo";
    /**
     * Intent key for a raw page address; it is checked before the Banner extra, so it wins when
     * both are present.
     */
    public static final String NORMAL_HTML_EXTRA = "normal_html";
    private WebView webView;

    /**
     * Holds the caller-supplied title, or the banner title when that is non-empty; while non-empty
     * it overrides the page's own title.
     */
    private String title;

    private Toolbar toolbar;
    private TextView titleView;

    private Banner banner;
    /**
     * Share data read from the intent in onCreate; it may be null, and both initMenu and the menu
     * listener check for that.
     */
    private Share share;

    /**
     * The address actually loaded: normal-html addresses carry the adjustments made in onCreate,
     * while banner links are loaded as given.
     */
    private String url;

    /**
     * Prefix of links that shouldOverrideUrlLoading intercepts for invite sharing; it is built
     * once from the current environment's site root.
     */
    private final String shareUserUrl = Env.getEnv().VIPTALK_SITE + "share/user";


    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setTranslucent(this, true);
        setContentView(R.layout.activity_webview);
        //header bar title
        initToolbar();
        // The WebView must be found before initWebView configures it; initToolbar already ran
        // because the clients installed there call setTitle, which writes into titleView.
        webView = findViewById(R.id.webView);
        initWebView();

        //分享内容
        share = getIntent().getParcelableExtra(SHARE_INFO_EXTRA);
        // initMenu needs both toolbar and share to be set, so it runs after both are assigned.
        initMenu();

        progressBar = findViewById(R.id.webview_ProgressBar);
        //指定的标题优先于页面标题
        title = getIntent().getStringExtra("Title");
        // Shows the caller's title at once; a missing extra leaves the title empty until the page
        // reports one.
        titleView.setText(title);
        if (hasNormalHtml()) {
            url = getIntent().getStringExtra(NORMAL_HTML_EXTRA);
            if (!url.startsWith("http")) {
                url = "http://"+url;
            }
            if (url.indexOf("?") > 0) {
                url+="&t="+System.currentTimeMillis();
            } else {
                url+="?t="+System.currentTimeMillis();
            }
            webView.loadUrl(url);
        } else if (hasBanner()){
            banner = getIntent().getParcelableExtra("Banner");
            // A Banner extra that decodes to null loads nothing and leaves the page blank.
            if (banner != null) {
                // A non-empty banner title replaces the caller's title, so later page callbacks
                // keep showing it.
                if (!TextUtils.isEmpty(banner.title)) {
                    title = banner.title;
                    setTitle(title);
                }
                url = banner.link;
                webView.loadUrl(url);
            }
        }
    }

    private boolean hasNormalHtml() {
        return getIntent().hasExtra(NORMAL_HTML_EXTRA);
    }
    private boolean hasBanner() { return getIntent().hasExtra("Banner");  }

    /**
     * 启动{@link Activity}
     *
     * @param context       启动Activity的上下文
     * @param startInNewTask 是否在新任务栈中启动
     */
    public static void start(Context context, @NonNull Banner banner, boolean startInNewTask) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Banner", banner);
        if (startInNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(SHARE_INFO_EXTRA, new Share(banner.title, banner.share_url, banner.vice_title, banner.link));
        context.startActivity(intent);
    }

    /**
     * 启动{@link Activity}
     *
     * @param context 启动Activity的上下文
     */
    public static void start(Context context, @NonNull Banner banner) {
        start(context, banner, false);
    }

    /**
     * Enables JavaScript and DOM storage and fits wide pages to the screen. It then installs a
     * chrome client for progress and titles, and a view client for link interception and titles.
     */
    protected void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows the bar again if hidden, so it
                // reappears for each new navigation.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The activity's own title field, when set, wins over the title the page reports.
                if (!TextUtils.isEmpty(WebViewActivity.this.title)) {
                    setTitle(WebViewActivity.this.title);
                } else if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // tel: links open the dialer with the number; returning true keeps the WebView
                // from loading them.
                if (uri.getScheme().equals("tel")) {
                    //拨号
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    WebViewActivity.this.startActivity(intent);
                    return true;
                } else if (url.startsWith(shareUserUrl)) {
                    handleInviteShare(uri);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Applies the same title rule after each page finishes: the stored title first,
                // then the page's title, and otherwise the current text stays.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                } else if (!TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Reads the code query parameter. If it is present, shares a fixed message whose link is
     * SHARE_URL_S followed by the Base64 of the code's bytes, then logs an invite_share event.
     * Without a code nothing is shared, yet the link is still consumed.
     */
    private void handleInviteShare(Uri uri) {
        String code = uri.getQueryParameter("code");
        if (!TextUtils.isEmpty(code)) {
            UmengUtils.share(this, "选外教，上非聊不可",
                    "真人外教一对一视频聊天！新用户注册即可享受充1元送14元！",
                    Env.getEnv().SHARE_URL_S + Base64.encode(code.getBytes()), R.drawable.ic_launcher, "");
            UmengAnalyticsUtil.logEvent(this, "invite_share");
        }
    }

    /**
     * Blanks the toolbar's own title so only titleView shows text, wires the back icon to finish
     * the activity, and seeds titleView with the activity's label.
     */
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        titleView = findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(getTitle());
    }

    private void initMenu() {
        // With no share data the toolbar gets no menu at all.
        if (null == toolbar || null == share) {
            return;
        }
        // Clearing first keeps items from doubling if the menu is inflated again.
        toolbar.getMenu().clear();//清除以前的menu按钮
        toolbar.inflateMenu(R.menu.base_menu);//设置右上角的填充菜单
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * Picks the share call by the application's isStudent flag; both calls get the title,
     * description, URL and picture from share, plus the launcher icon.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (null == share) {
                return true;
            }
            if (((AppContext) getApplication()).isStudent) {
                UmengUtils.share(WebViewActivity.this, share.title, share.desc, share.url, R.drawable.ic_launcher, share.pic);
            } else {
                UmengUtils.shareWithFacebook(WebViewActivity.this, share.title, share.desc, share.url, R.drawable.ic_launcher, share.pic);
            }
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before it leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }


    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroy() and then clears the field, so
        // nothing may use webView after this.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
        webView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that share flows started from this screen
        // can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
