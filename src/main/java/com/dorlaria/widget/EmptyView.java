/*
 * Wraps one content child with three overlay screens (loading, error and empty) and switches
 * between them by making one visible and hiding the other three. The overlays are inflated in the
 * constructor but only attached in onFinishInflate, after the first XML child has been captured as
 * the content view. A stateEnabled flag gates showLoading and showError; showContent clears it and
 * nothing sets it back, while the empty screen ignores it. The retry button on the error screen
 * and the action button on the empty screen forward to listeners set by the owner, and retry
 * switches back to loading first.
 */
package com.dorlaria.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaria.OnClickEmptyListener;
import com.dorlaria.OnRetryListener;

/**
 * 描述: 自己实现的EmptyView, 一个RelativeLayout
 */
public class EmptyView extends RelativeLayout {
    private View loadingView;
    private View errorView;
    private View emptyView;
    /**
     * Kept so showEmpty can resolve the icon drawable from a resource id.
     */
    private Context context;

    private View contentView;
    private OnRetryListener retryListener;
    private TextView emptyText;
    private ImageView emptyIcon;
    /**
     * Starts true and only showContent changes it, to false; after that, showLoading and showError
     * leave the screens as they are.
     */
    private boolean stateEnabled = true;
    private TextView actionButton;
    private OnClickEmptyListener clickEmptyListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot false so they don't join the layout yet; onFinishInflate adds
        // them only after the XML child has been taken as the content view.
        loadingView = LayoutInflater.from(context).inflate(com.telrilio.base.R.layout.layout_simple_loading, this, false);
        emptyView = LayoutInflater.from(context).inflate(com.telrilio.base.R.layout.layout_simple_empty, this, false);
        emptyText = (TextView) emptyView.findViewById(com.telrilio.base.R.id.empty_text);
        emptyIcon = (ImageView) emptyView.findViewById(com.telrilio.base.R.id.empty_icon);
        actionButton = (TextView) emptyView.findViewById(com.telrilio.base.R.id.btn_action);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != clickEmptyListener) {
                    clickEmptyListener.onClickEmpty();
                }
            }
        });
        errorView = LayoutInflater.from(context).inflate(com.telrilio.base.R.layout.layout_simple_error, this, false);
        errorView.findViewById(com.telrilio.base.R.id.retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a retry listener the click does nothing, so the error screen stays up
                // rather than switching to a loading state that no request will end.
                if (retryListener != null) {
                    showLoading();
                    retryListener.onRetry();
                }
            }
        });
    }

    /**
     * 显示loading页面, 返回true表示可以显示, 否则不能显示
     */
    public boolean showLoading() {
        // A false result tells the caller that content has already been shown and no screen was
        // changed.
        if (stateEnabled) {
            loadingView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
        return stateEnabled;
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /**
     * 显示error页面
     */
    public void showError() {
        if (stateEnabled) {
            loadingView.setVisibility(GONE);
            contentView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示内容页面
     */
    public void showContent() {
        // Clearing the flag means later loading and error calls are ignored, so a failed reload
        // cannot hide data already on screen.
        stateEnabled = false;
        loadingView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * 显示空页面
     */
    public void showEmpty(String text, String actionText, @DrawableRes int iconRes) {
        showEmptyView();
        emptyText.setText(text);
        // A null or empty action text hides the button; the two shorter overloads pass an empty
        // string to get this.
        if(TextUtils.isEmpty(actionText)) {
            actionButton.setVisibility(GONE);
        } else {
            actionButton.setText(actionText);
            actionButton.setVisibility(VISIBLE);
        }
        // An icon id of 0 hides the image view instead of loading a resource; showEmpty(text)
        // passes 0.
        if(iconRes == 0) {
            emptyIcon.setVisibility(GONE);
        } else {
            emptyIcon.setVisibility(VISIBLE);
            emptyIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconRes));
        }
    }

    /**
     * 显示空页面
     */
    public void showEmpty(String text, @DrawableRes int iconRes) {
        showEmpty(text, "", iconRes);
    }

    /**
     * 显示空页面
     */
    public void showEmpty(String text) {
        showEmpty(text, "", 0);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        // Unlike showLoading and showError, this ignores stateEnabled, so the empty screen can
        // replace content that was already shown.
        loadingView.setVisibility(GONE);
        contentView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void setOnClickEmptyListener(OnClickEmptyListener listener) {
        clickEmptyListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is whatever the XML placed inside this view, so this must be read before the
        // overlays are added. Every show method touches contentView, so it needs this to have run
        // with at least one XML child.
        contentView = getChildAt(0);
        // Added in this order, so later views draw over earlier ones.
        addView(loadingView);
        addView(errorView);
        addView(emptyView);
    }
}
