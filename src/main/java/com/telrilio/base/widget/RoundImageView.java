/*
 * Clips its own drawing to a rounded rectangle: each onDraw rebuilds the path to the current width
 * and height, clips the canvas to it, draws the image, then restores the canvas. Subclasses change
 * the shape by overriding getCornerRadius, and setType switches between rounding all corners and
 * rounding the top ones only.
 */
package com.telrilio.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dorlaria.utils.DisplayUtil;

/**
 * An image view whose picture is drawn with rounded corners (4 dp): all four, or with type 4 the
 * top two only (a cover above its caption).
 */
public class RoundImageView extends AppCompatImageView {

    private static final int TYPE_TOP = 4;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int type;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    protected float getCornerRadius() {
        return DisplayUtil.dip2px(getContext(), 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getCornerRadius();
        // Radii run top-left, top-right, bottom-right, bottom-left as x,y pairs; type 4 zeroes the
        // bottom pairs, and any other type rounds all four.
        float b = type == TYPE_TOP ? 0 : r;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, new float[]{r, r, r, r, b, b, b, b}, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
