package com.telrilio.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorlaria.utils.DisplayUtil;
import com.telrilio.biz.R;
import com.telrilio.biz.pojo.Image;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Loads pictures into image views with Glide: as they are, cropped to a circle, or with rounded
 * corners. A null or empty URL shows the placeholder given.
 */
public class GlideUtils {

    public static void loadPicNormal(Context context, ImageView targetView, String url) {
        Glide.with(context).load(url).into(targetView);
    }

    public static void loadPicNormal(Context context, ImageView targetView, String url, int placeholder) {
        load(context, targetView, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadPicCircle(Context context, ImageView targetView, String url, int placeholder) {
        load(context, targetView, url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /**
     * radius is in pixels; the picture is centre-cropped first so the corners fall on the view's.
     */
    public static void loadPicRoundCorner(Context context, ImageView targetView, String url, int placeholder, int radius) {
        load(context, targetView, url, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder).error(placeholder));
    }

    /**
     * An avatar with 4 dp corners, and the square default avatar while loading or without a URL.
     */
    public static void loadAvatarRoundRect(Context context, ImageView targetView, String url) {
        loadPicRoundCorner(context, targetView, url, R.drawable.ic_default_avatar_square, DisplayUtil.dip2px(context, 4));
    }

    private static void load(Context context, ImageView targetView, String url, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(targetView);
    }

    /**
     * Nothing is done when context is null; a null image or empty URLs show the default drawable.
     */
    public static void loadImage(Context context, ImageView targetView, Image image) {
        if (context != null) {
            String url = null;
            if (image != null) {
                // The s_url field is preferred and url is used only when s_url is empty.
                url = TextUtils.isEmpty(image.s_url) ? image.url : image.s_url;
            }

            if (TextUtils.isEmpty(url)) {
                targetView.setImageResource(R.drawable.bg_home);
            } else {
                RequestOptions options = new RequestOptions()
                        .transforms(new Transformation[]{new BlurTransformation(15)});

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(targetView);
            }
        }

    }

}
