/*
 * Shows one review's comment page in a WebView, authenticated by putting the current token and the
 * review id in the query string. The review and its id come from the intent that MyReviewsActivity
 * builds. Each page start and each page finish asks the server for the unread review count. The
 * count is posted on EventBus unless the review was already viewed, which lets listeners such as
 * MyReviewsActivity refresh.
 */
package com.telrilio.videochat.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.pojo.ReviewInfo;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

import de.greenrobot.event.EventBus;

public class MyReviewsWebActivity extends BaseActivity {
    @BindView(R.id.call_foreign_web)
    WebView callForeignWeb;
    /**
     * Prefix of in-page links that the WebView client consumes instead of loading.
     */
    private final String reviewUrl = Env.getEnv().VIPTALK_SITE + "review/detail";
    private ReviewInfo reviewInfo;
    private int reviewId;

    @Override
    protected String getTitleText() {
        return getString(R.string.tab_me_call_foreign);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.fragment_foreign_web;
    }

    @Override
    protected void initRuntimeEnv() {
        // getExtras() must be present. The review may still be null, and review_id falls back to 0
        // when absent.
        reviewInfo = getIntent().getExtras().getParcelable("review");
        reviewId = getIntent().getIntExtra("review_id", 0);
    }

    @Override
    protected void initBody() {
        ButterKnife.bind(this);
        // Without a token nothing is loaded and no client is attached, so no unread-count requests
        // are made either.
        if (TokenUtil.getToken() == null || TokenUtil.getToken().token.isEmpty()) {
            return;
        }
        String url = Env.getEnv().ishow_foreign_comment
                + "?token="
                + TokenUtil.getToken().token+"&id="+reviewId;
        // the token is kept out of the log
        LogUtil.d(this, "url=" + Env.getEnv().ishow_foreign_comment + "?id=" + reviewId);
        callForeignWeb.loadUrl(url);
        callForeignWeb.getSettings().setJavaScriptEnabled(true);
        callForeignWeb.setWebViewClient(new ChargeWebViewClient());
    }

    class ChargeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = true;
            // Returning true tells the WebView not to navigate, so links under reviewUrl leave the
            // current page in place. Other URLs get the default handling.
            if (url.startsWith(reviewUrl)) {
                Uri uri = Uri.parse(url);
                return handled;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Start and finish each trigger a request, so one page load can post the count twice.
            super.onPageStarted(view, url, favicon);
            LogUtil.d(this, "onPageStarted");
            loadUnreadReviewNum();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d(this, "onPageFinished");
            loadUnreadReviewNum();
        }


    }

    /**
     * Posts the count only for a non-null response, and skips it when the review is known to be
     * viewed. Example: is_view 1 posts nothing, is_view 0 posts, and a missing review always
     * posts.
     */
    void loadUnreadReviewNum() {

        ApiFactory.getInstance().getApi(ReviewApi.class).getReviewViewNumber()
                .enqueue(new ApiCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String data) {
                        handleReviewNum(data);
                    }

                    public void handleReviewNum(String data) {
                        if (data != null) {
                            if (reviewInfo != null) {
                                if (reviewInfo.is_view != 1) {
                                    EventBus.getDefault().post(new ReviewNumEvent(data));
                                }
                            }else {
                                EventBus.getDefault().post(new ReviewNumEvent(data));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        LogUtil.d("onFailure");
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtil.d("errMsg");

                    }
                });

    }

    @Override
    protected void onDestroy() {
        callForeignWeb.destroy();
        super.onDestroy();
    }
}
