/*
 * Displays a single banner as an image with a title and subtitle, and opens its destination when
 * tapped. setBanner stores the banner and fills the views, and the click handler reads that stored
 * banner. Clicks before any setBanner, or after a null one, therefore do nothing. A null banner
 * hides the whole item view rather than leaving it empty.
 */
package com.telrilio.videochat.module.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.BannerNavigation;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.DisplayUtil;

public class SearchBannerViewHolder extends BaseViewHolder implements View.OnClickListener {

    private Banner    banner;
    @BindView(R.id.iv_banner) ImageView ivBanner;
    @BindView(R.id.tv_banner_title) TextView tvBannerTitle;
    @BindView(R.id.tv_banner_content) TextView tvBannerContent;

    public SearchBannerViewHolder(View itemView) {
        super(itemView);
    }

    public SearchBannerViewHolder(ViewGroup viewGroup) {
        super(R.layout.item_search_banner, viewGroup);
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
        if (null == banner) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            tvBannerTitle.setText(banner.title);
            tvBannerContent.setText(banner.vice_title);
            // The image is drawn with corners of 4dp converted to pixels for the current density,
            // and shows the banner placeholder until it loads.
            GlideUtils.loadPicRoundCorner(getContext(), ivBanner, banner.image_url, R.drawable.ic_placeholder_banner,
                    DisplayUtil.dp2px(getContext(), 4.0F));
        }
    }

    @Override
    @OnClick({R.id.btn_next, R.id.layout_banner})
    public void onClick(View view) {
        if (null != banner) {
            BannerNavigation.navigate(getContext(), banner);
        }
    }
}
