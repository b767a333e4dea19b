/*
 * Stand-in for the in-house com.tools library (not served by any registry): a FrameLayout that
 * switches between its own children from the layout (the content) and the state views it builds
 * itself in code: a loading view (spinner, with a text while searching) and a message view for the
 * empty, no-data, failed and error states. Either the content or one state view is shown.
 */
package com.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class NetFrameLayout extends FrameLayout {

    private LinearLayout loadingView;
    private TextView loadingText;
    private TextView messageView;
    private String emptyText = "暂无数据";
    private String noDataText = "暂无数据";
    private String failedText = "加载失败";
    private final Map<View, Integer> contentVisibility = new HashMap<>();

    public NetFrameLayout(Context context) {
        super(context);
    }

    public NetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        showContent();
    }

    public void setup() {
        showContent();
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setFailedText(String text) {
        failedText = text;
    }

    public void showContent() {
        show(null);
    }

    public void hideAllStates() {
        showContent();
    }

    public void dismissLoading() {
        showContent();
    }

    public void showLoading() {
        showLoadingView(null);
    }

    public void showSearch() {
        showLoadingView("搜索中…");
    }

    public void showEmpty() {
        showMessage(emptyText);
    }

    public void showNoData() {
        showMessage(noDataText);
    }

    public void showFailed() {
        showMessage(failedText);
    }

    public void showError() {
        showMessage("加载失败，请重试");
    }

    public void showNetError() {
        showMessage("网络连接失败，请检查网络");
    }

    private void showLoadingView(String text) {
        createStateViews();
        loadingText.setText(text);
        loadingText.setVisibility(text == null ? GONE : VISIBLE);
        show(loadingView);
    }

    private void showMessage(String text) {
        createStateViews();
        messageView.setText(text);
        show(messageView);
    }

    /**
     * Shows the given state view and hides the content children, keeping their own visibility to
     * give back; null hides the state views and gives the content children their visibility back.
     */
    private void show(View state) {
        createStateViews();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView || child == messageView) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else if (state != null) {
                if (!contentVisibility.containsKey(child)) {
                    contentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            } else if (contentVisibility.containsKey(child)) {
                child.setVisibility(contentVisibility.remove(child));
            }
        }
    }

    private void createStateViews() {
        if (loadingView != null) {
            return;
        }
        Context context = getContext();
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setGravity(Gravity.CENTER);
        loadingView.addView(loadingText);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
