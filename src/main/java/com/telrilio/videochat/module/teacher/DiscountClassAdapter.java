/*
 * Shows a list of Banner items as discount-class cards in a RecyclerView. The base adapter calls
 * createItemHolder, which inflates item_discount_class into a DiscountClassVH. It then calls
 * convert, which casts the holder back and passes the Banner at that position to bindBanner.
 * bindBanner loads the banner image with rounded left corners and fills in the title and subtitle.
 */
package com.telrilio.videochat.module.teacher;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.videochat.R;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.DisplayUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DiscountClassAdapter extends BaseRecyclerAdapter<Banner, BaseViewHolder> {
    public DiscountClassAdapter(Context context) {
        super(context);
    }

    public void bindItem(DiscountClassVH holder, int position) {
        holder.bindBanner(getItem(position));
    }

    public DiscountClassVH createDiscountClassHolder(ViewGroup parent, int viewType) {
        return new DiscountClassVH(R.layout.item_discount_class, parent);
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        // The cast depends on createItemHolder returning only DiscountClassVH; any other holder
        // type reaching this line would throw ClassCastException.
        bindItem((DiscountClassVH) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createDiscountClassHolder(parent, viewType);
    }

    public static class DiscountClassVH extends BaseViewHolder {
        @BindView(R.id.iv_class_cover) ImageView ivClassCover;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_subTitle) TextView tvSubTitle;

        public DiscountClassVH(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        public void bindBanner(Banner banner) {
            // The corner radius is 4dp converted to pixels for the current screen, with zero
            // margin, and CornerType.LEFT rounds only the two left corners. At a density of 2.0
            // this gives an 8px radius.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                    DisplayUtil.dip2px(getContext(), 4.0F), 0, RoundedCornersTransformation.CornerType.LEFT));
            options.placeholder(R.drawable.ic_placeholder_discount)
                    .error(R.drawable.ic_placeholder_discount);
            // The image is requested again on every bind, so a recycled holder gets the new row's
            // picture rather than keeping the old one.
            Glide.with(getContext())
                    .load(banner.image_url)
                    .apply(options)
                    .into(ivClassCover);
            tvTitle.setText(banner.title);
            tvSubTitle.setText(banner.vice_title);
        }
    }
}
