/*
 * Stand-in for the Umeng share SDK (not served by any registry): the image of a share, by URL or
 * drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int drawableRes) {
    }
}
