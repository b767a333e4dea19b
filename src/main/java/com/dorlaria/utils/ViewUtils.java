package com.dorlaria.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers: visibility from a flag, dimensions in other units, and a top bar that reaches
 * under a see-through status bar.
 */
public class ViewUtils {

    /**
     * VISIBLE when visible, else GONE.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * VISIBLE when visible, else INVISIBLE (the view keeps its room).
     */
    public static void setInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * value in the TypedValue unit (for example COMPLEX_UNIT_DIP) as pixels.
     */
    public static float convertDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static float applyDimension(Context context, int unit, float value) {
        return convertDimension(context, unit, value);
    }

    /**
     * Grows the bar by the status bar's height at its top and colours it, so its content sits
     * below the status bar and the status bar shows the bar's colour.
     */
    public static void setupStatusBar(View bar, int color) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(bar.getContext());
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            bar.setLayoutParams(params);
        }
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusBarHeight,
                bar.getPaddingRight(), bar.getPaddingBottom());
        bar.setBackgroundColor(color);
    }

    public static void setupForLollipop(View bar, int color) {
        setupStatusBar(bar, color);
    }

    public static void applyLollipopStyle(View bar, int color) {
        setupStatusBar(bar, color);
    }
}
