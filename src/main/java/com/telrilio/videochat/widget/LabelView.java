/*
 * A short label: its text and a thin rounded border are drawn in one colour, set with setColor.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Keeps the one border drawable so setColor can restroke the same background; the constructor
 * creates it before its own setColor call, which needs it.
 */
public class LabelView extends TextView {

    private GradientDrawable border;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels: at density 2 the corners are 4 px, the side padding 12 px
        // and the top and bottom padding 2 px.
        float density = getResources().getDisplayMetrics().density;
        border = new GradientDrawable();
        border.setCornerRadius(2 * density);
        setBackgroundDrawable(border);
        setPadding((int) (6 * density), (int) (1 * density), (int) (6 * density), (int) (1 * density));
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The border starts in the text colour that came from the attributes or theme, so an
        // uncoloured label still matches.
        setColor(getCurrentTextColor());
    }

    public void setColor(int color) {
        setTextColor(color);
        // The stroke is one dp cut to whole pixels and never thinner than 1: density 0.75 gives 1,
        // 1.5 gives 1 and 3 gives 3.
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
    }
}
