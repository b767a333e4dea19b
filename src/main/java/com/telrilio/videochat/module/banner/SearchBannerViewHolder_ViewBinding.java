/*
 * ButterKnife binding that fills the holder's image and two text fields from the source view, and
 * routes clicks on the next button and the banner area to the holder's onClick. The constructor
 * throws if any of these views is missing or, for the fields, is of the wrong type. The two
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.telrilio.videochat.module.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class SearchBannerViewHolder_ViewBinding implements Unbinder {
    private SearchBannerViewHolder target;

    private View viewBtnNext;
    private View viewLayoutBanner;

    @UiThread
    public SearchBannerViewHolder_ViewBinding(final SearchBannerViewHolder target, View source) {
        this.target = target;

        View view;
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvBannerContent = Utils.findRequiredViewAsType(source, R.id.tv_banner_content, "field 'tvBannerContent'", TextView.class);
        target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap normally triggers one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_banner, "method 'onClick'");
        viewLayoutBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws. The target is cleared first, then its fields and both click
        // listeners are set to null so the views no longer hold the holder.
        SearchBannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
        target.tvBannerContent = null;
        target.tvBannerTitle = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewLayoutBanner.setOnClickListener(null);
        viewLayoutBanner = null;
    }
}
