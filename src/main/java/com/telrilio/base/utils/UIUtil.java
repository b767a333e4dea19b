package com.telrilio.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.dorlaria.utils.DisplayUtil;

/**
 * View helpers: typed view lookup, dp to px and the screen size.
 */
public class UIUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    /**
     * The screen size in pixels as {width, height}.
     */
    public static int[] getDisplaySize(Context context) {
        Point size = DeviceUtils.getDisplaySize(context);
        return new int[]{size.x, size.y};
    }
}
