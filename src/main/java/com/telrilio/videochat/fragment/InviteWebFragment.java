/*
 * Hosts a web page for inviting others and turns taps on share links in it into a native share.
 * onActivityCreated loads the page with the current user's uid and installs two clients.
 * ChargeWebViewClient intercepts share links and calls shareInvite. The chrome client named
 * WebViewClient drives the progress bar. The WebView is destroyed together with the fragment's
 * view.
 */
package com.telrilio.videochat.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.Base64;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.shareStudent.helper.UmengHelper;
import com.telrilio.videochat.R;

import java.io.UnsupportedEncodingException;

public class InviteWebFragment extends BaseFragment {

    /**
     * Prefix of both the page that is loaded and the links that are intercepted as share requests.
     */
    private static final String SHARE_URL = "http://app.example/share/user";
    @BindView(R.id.invite_web)
    WebView invite_web;
    @BindView(R.id.webview_pb)
    protected ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_invite_web, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        User mUser = UserManager.getInstance().getUser();
        // The uid query parameter identifies the current user to the page, so getUser must return
        // a logged-in user here.
        invite_web.loadUrl(SHARE_URL + "?uid=" + mUser.userInfo.uid);
        invite_web.getSettings().setJavaScriptEnabled(true);
        invite_web.setWebViewClient(new ChargeWebViewClient());
        invite_web.setWebChromeClient(new WebViewClient());
        // Starts the bar part way so it shows activity before the first progress callback.
        mProgressBar.setProgress(20);
    }

    /**
     * Base64-encodes the UTF-8 bytes of code into the referrer parameter of a registration link.
     * It passes that link, with the share title, text and launcher icon, to the share helper. code
     * must not be null, since getBytes is called on it.
     */
    private void shareInvite(String me, String code) {
        try {
            UmengHelper.getInstance().share(getActivity(),
                    getString(R.string.share_title),
                    getString(R.string.share_content),
                    "http://app.example/share/reg?t=1&referrer=" + Base64.encode(code.getBytes("UTF-8")),
                    R.drawable.ic_launcher,
                    "");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this catch exists only to satisfy
            // the checked exception.
            e.printStackTrace();
        }
    }

    class ChargeWebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, the prefix followed by ?uid=7&code=AB matches, so code AB is shared and
            // returning true stops the WebView from navigating. Any other URL gets the default
            // handling.
            if (url.startsWith(SHARE_URL)) {
                // 处理分享链接
                Uri uri = Uri.parse(url);
                shareInvite(uri.getQueryParameter("uid"), uri.getQueryParameter("code"));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // Hides the bar once loading reaches 100, and nothing here shows it again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Page script can call only the methods marked JavascriptInterface, and only once an instance
     * is registered with the WebView. toastMessage shows the page's text as a long toast.
     */
    public class JsInteration {
        @JavascriptInterface
        public void toastMessage(String message) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void onSumResult(int result) {
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView along with the view hierarchy; it must not be used after this call.
        invite_web.destroy();
        super.onDestroyView();
    }
}
