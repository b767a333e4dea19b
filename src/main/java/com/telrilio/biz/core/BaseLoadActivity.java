/*
 * Activity base that wraps a layout in a LoadFrameLayout so the screen can switch between loading,
 * content, empty and error states. Both setup methods replace the whole content root, set up the
 * toolbar and start in the loading view.
 */
package com.telrilio.biz.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.biz.R;

public abstract class BaseLoadActivity extends BaseActivity  {

    protected LoadFrameLayout loadFrame;

    /**
     * Everything under android.R.id.content is removed first, so any earlier setContentView result
     * is discarded. The wrapper layout must contain both the toolbar and baseFrameLayout.
     */
    protected void setLoadContentWithTitle(int layoutResID, String titleStr, int menuId, int mode) {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        vg.removeAllViews();
        View content = LayoutInflater.from(this).inflate(R.layout.widget_load_base_layout, vg, true);
        loadFrame = (LoadFrameLayout) content.findViewById(R.id.baseFrameLayout);
        // The layout is inflated straight into the frame here, while setLoadContent passes the
        // resource id to the frame's own setContentView.
        LayoutInflater.from(this).inflate(layoutResID, loadFrame, true);
        setupToolbar(titleStr, menuId, mode);
        // The screen starts in the loading state until a subclass calls showContentView,
        // showEmptyView or showErrorView.
        loadFrame.showLoadingView();
    }

    protected void setLoadContent(int layoutResID, int titleId, int menuId, int mode) {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        vg.removeAllViews();
        View content = LayoutInflater.from(this).inflate(R.layout.widget_load_base_layout, vg, true);
        loadFrame = (LoadFrameLayout) content.findViewById(R.id.baseFrameLayout);
        loadFrame.setContentView(layoutResID);
        setupToolbarRes(titleId, menuId, mode);
        loadFrame.showLoadingView();
    }

    protected void showContentView() {
        loadFrame.showContentView();
    }

    protected void showEmptyView() {
        loadFrame.showEmptyView();
    }

    protected void showErrorView() {
        loadFrame.showErrorView();
    }

}
