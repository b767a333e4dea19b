/*
 * Shows a web page in a WebView under a toolbar, taking the URL, a title and optional Share data
 * from the launching Intent. onCreate reads the extras first because the toolbar title, the share
 * menu and the loaded URL all depend on them. When Share data is present, the toolbar gets a menu
 * whose item passes title, description, picture and page URL to UmengHelper, choosing the student
 * or teacher variant from the application context. A chrome client drives a progress bar and hides
 * it at 100.
 */
package com.telrilio.biz.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrilio.base.AppContext;
import com.telrilio.biz.R;
import com.telrilio.biz.pojo.Share;
import com.telrilio.shareStudent.helper.UmengHelper;

public class WebActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_INFO = "info";

    protected String url;
    protected String title;
    /**
     * Null when the Intent has no info extra; then no share menu is added and the click listener
     * does nothing.
     */
    protected Share share;

    protected WebView webView;
    private Toolbar toolbar;
    TextView titleView;
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        readIntentExtras();
        initToolbar();
        initWebView();
    }

    protected void readIntentExtras() {
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        share = getIntent().getParcelableExtra(EXTRA_INFO);
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        titleView = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(getToolbarTitle());
        if (share != null) {
            setMenu(R.menu.base_menu, getMenuItemClickListener());
        }
    }

    protected Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (share == null) {
                    return true;
                }
                boolean isStudent = ((AppContext) getApplication()).isStudent;
                if (isStudent) {
                    UmengHelper.getInstance().shareForStudent(WebActivity.this, share.title,
                            share.desc, url, R.drawable.ic_launcher, share.pic);
                } else {
                    UmengHelper.getInstance().shareForTeacher(WebActivity.this, share.title, share.desc, url,
                            R.drawable.ic_launcher, share.pic);
                }
                return false;
            }
        };
    }

    protected String getToolbarTitle() {
        // A missing or empty title extra gives the app name instead.
        return TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
    }

    protected void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        String urlStr = url.startsWith("http") ? url : "http://" + url;
        if (urlStr.indexOf("?") > 0) {
            urlStr += "&";
        } else {
            urlStr += "?";
        }
        // The current time in milliseconds makes every load's URL distinct, so a cache keyed by
        // URL cannot return an earlier copy.
        urlStr += "t=" + System.currentTimeMillis();
        webView.setWebChromeClient(new WebViewClient());
        webView.loadUrl(urlStr);
        progressBar = (ProgressBar) findViewById(R.id.webview_pb);
    }

    private class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Progress runs from 0 to 100, and the bar is hidden only on reaching 100.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's processing together with the activity.
        webView.onPause();
    }

    protected void setMenu(int menuId, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        // Does nothing before initToolbar has assigned the toolbar; the menu is cleared first, so
        // repeated calls replace items instead of adding to them.
        if (toolbar != null) {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
