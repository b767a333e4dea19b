/*
 * Stand-in for the in-house com.tools library (not served by any registry): small view helpers
 * (an empty-list view built in code, dp to px, typed findViewById).
 */
package com.tools.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UIUtil {

    /** A centred text with an image above it, for ListView.setEmptyView. */
    public static View createEmptyView(Context context, int drawableRes, int textRes) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        view.setCompoundDrawablePadding(dpToPx(context, 8));
        view.setText(textRes);
        return view;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
