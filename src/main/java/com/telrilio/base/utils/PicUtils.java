package com.telrilio.base.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Older names for picture loading, kept for the screens that use them; the work is GlideUtils'.
 */
public class PicUtils {

    public static void loadpic(Context context, ImageView imageView, String url) {
        GlideUtils.loadPicNormal(context, imageView, url);
    }

    public static void loadpicSmall(Context context, ImageView imageView, String url) {
        GlideUtils.loadPicNormal(context, imageView, url);
    }

    public static void loadAvatarRoundRect(Context context, ImageView imageView, String url) {
        GlideUtils.loadAvatarRoundRect(context, imageView, url);
    }
}
