/*
 * Switches one frame between content, empty, error and loading states by keeping each as a child
 * and showing at most one. State layouts named in XML attributes are read in the constructor and
 * inflated in onFinishInflate, where the first XML child becomes the content. Setters replace a
 * tracked view by removing the old child first. Every show method goes through showOnly, which
 * walks all children, so untracked children are hidden too.
 */
package com.telrilio.biz.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telrilio.biz.R;

/**
 * Description:加载帧View
 */
public class LoadFrameLayout extends FrameLayout {

    /**
     * Layout ids from XML; -1 marks an unset attribute, which onFinishInflate skips.
     */
    @LayoutRes
    private int emptyViewRes;
    @LayoutRes
    private int errorViewRes;
    @LayoutRes
    private int loadingViewRes;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View contentView;

    private int pendingState;

    public LoadFrameLayout(Context context) {
        this(context, null);
    }

    public LoadFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadFrameLayout, defStyleAttr, 0);
        try {
            emptyViewRes = a.getResourceId(R.styleable.LoadFrameLayout_emptyView, -1);
            errorViewRes = a.getResourceId(R.styleable.LoadFrameLayout_errorView, -1);
            loadingViewRes = a.getResourceId(R.styleable.LoadFrameLayout_loadingView, -1);
        } finally {
            // In finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before any state view is added, so index 0 is the first XML child; with no children
        // it is null and showContentView hides everything.
        contentView = getChildAt(0);
        if (emptyViewRes != -1) {
            setEmptyView(emptyViewRes);
        }
        if (errorViewRes != -1) {
            setErrorView(errorViewRes);
        }
        if (loadingViewRes != -1) {
            setLoadingView(loadingViewRes);
        }
    }

    /**
     * Like the error and loading views, the empty view is hidden when added, so it does not
     * cover the content before showEmptyView is called.
     */
    public void setEmptyView(View emptyView) {
        // Passing the current view again does nothing; a new view must be non-null and have no
        // parent, as addView rejects both.
        if (this.emptyView != emptyView) {
            if (this.emptyView != null) {
                removeView(this.emptyView);
            }
            this.emptyView = emptyView;
            addView(this.emptyView);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void setErrorView(View errorView) {
        if (this.errorView != errorView) {
            if (this.errorView != null) {
                removeView(this.errorView);
            }
            this.errorView = errorView;
            addView(errorView);
            this.errorView.setVisibility(View.GONE);
        }
    }

    public void setLoadingView(View loadingView) {
        if (this.loadingView != loadingView) {
            if (this.loadingView != null) {
                removeView(this.loadingView);
            }
            this.loadingView = loadingView;
            addView(loadingView);
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public void setContentView(View contentView) {
        if (this.contentView != contentView) {
            if (this.contentView != null) {
                removeView(this.contentView);
            }
            this.contentView = contentView;
            // Unlike the state setters, new content stays visible and, being added last, draws
            // above any state view until a show method runs.
            addView(contentView);
        }
    }

    public void setEmptyView(@LayoutRes int emptyRes) {
        // Inflating against this parent without attaching gives the root FrameLayout params from
        // its layout_ attributes, and the View overload then does the single addView.
        setEmptyView(LayoutInflater.from(getContext()).inflate(emptyRes, this, false));
    }

    public void setErrorView(@LayoutRes int errorRes) {
        setErrorView(LayoutInflater.from(getContext()).inflate(errorRes, this, false));
    }

    public void setLoadingView(@LayoutRes int layoutRes) {
        setLoadingView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setContentView(@LayoutRes int contentRes) {
        setContentView(LayoutInflater.from(getContext()).inflate(contentRes, this, false));
    }

    public void showEmptyView() {
        // With no empty view set, emptyView is null, so no child matches and the content is hidden
        // as well.
        showOnly(emptyView);
    }

    public void showErrorView() {
        showOnly(errorView);
    }

    public void showLoadingView() {
        showOnly(loadingView);
    }

    public void showContentView() {
        showOnly(contentView);
    }

    private void showOnly(View view) {
        // Example: children content, empty, error and loading sit at indexes 0 to 3; showErrorView
        // makes index 2 VISIBLE and indexes 0, 1 and 3 GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == view) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }
}
