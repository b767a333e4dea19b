/*
 * Shows a web page in a WebView, built from a configured base address plus the signed-in user's
 * uid, with JavaScript enabled. ChargeWebViewClient watches navigations: links that start with the
 * share address are not loaded but turned into a share through UmengUtils. The share link is a
 * configured prefix followed by the Base64 form of the link's code parameter.
 */
package com.telrilio.videochat.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.Env;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.Base64;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.shareStudent.helper.UmengUtils;
import com.telrilio.videochat.R;

public class ForeignWebFragment extends BaseFragment {

    @BindView(R.id.call_foreign_web)
    WebView callForeignWeb;
    /**
     * Built once per instance from VIPTALK_SITE; any navigation starting with this prefix is
     * treated as a share request.
     */
    private final String shareUserUrl = Env.getEnv().VIPTALK_SITE + "share/user";

    public ForeignWebFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foreign_web, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on a current user with userInfo filled in; its uid is added to the end of the
        // page address.
        User user=UserManager.getInstance().getUser();
        callForeignWeb.loadUrl(Env.getEnv().ishow_foeign_student + user.userInfo.uid);
        callForeignWeb.getSettings().setJavaScriptEnabled(true);
        callForeignWeb.setWebViewClient(new ChargeWebViewClient());
    }

    class ChargeWebViewClient extends WebViewClient {

        /**
         * Given a link such as the share prefix plus "?uid=7&code=ab", it reads uid "7" and code
         * "ab", opens the share and returns true so the WebView does not navigate. Any other link
         * takes the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            if (uri.startsWith(shareUserUrl)) {
                Uri u = Uri.parse(uri);
                String uid = u.getQueryParameter("uid");
                String code = u.getQueryParameter("code");
                shareUser(uid, code);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, uri);
        }
    }
    public class JsInteration {
        @JavascriptInterface
        public void toastMessage(String message) {
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
            toast.show();
        }

        @JavascriptInterface
        public void onSumResult(int result) {

        }
    }

    /**
     * The share link is SHARE_URL_S followed by the Base64 text of the code's bytes in the
     * platform's default charset; uid is not used.
     */
    private void shareUser(String uid, String code) {
        UmengUtils.share(
                getActivity(),
                getString(R.string.share_title),
                getString(R.string.share_content),
                Env.getEnv().SHARE_URL_S + Base64.encode(code.getBytes()),
                R.drawable.ic_launcher,
                "");
    }

    @Override
    public void onDestroyView() {
        callForeignWeb.destroy();
        super.onDestroyView();
    }
}
