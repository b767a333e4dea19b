package com.telrilio.biz.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.telrilio.biz.R;
import com.telrilio.biz.pojo.Image;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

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
                        .a(new Transformation[]{new BlurTransformation(15)});

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(targetView);
            }
        }

    }

}
