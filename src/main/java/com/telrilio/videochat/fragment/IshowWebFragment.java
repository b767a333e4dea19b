/*
 * The ishow page of IshowWebActivity: a WebView with JavaScript on, loading VIPTALK_SITE + "ishow"
 * and following its links inside the view.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.Env;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.videochat.R;

public class IshowWebFragment extends BaseFragment {

    @BindView(R.id.ishow_web)
    WebView ishow_web;

    public IshowWebFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ishow_web, container, false);
        // Binding here sets ishow_web before onActivityCreated, which runs after onCreateView,
        // configures it and loads the page.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ishow_web.getSettings().setJavaScriptEnabled(true);
        ishow_web.setWebViewClient(new WebViewClient());
        // The page address is VIPTALK_SITE with "ishow" appended and no separator added, so the
        // site value has to end with "/" for this to form a path.
        ishow_web.loadUrl(Env.getEnv().VIPTALK_SITE + "ishow");
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before the view hierarchy is torn down; the next onCreateView
        // inflates and binds a fresh one.
        ishow_web.destroy();
        super.onDestroyView();
    }
}
