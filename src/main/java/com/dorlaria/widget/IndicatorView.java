/*
 * Keeps the pager's page count, position and scroll offset, and draws one item per page with the
 * selected one chosen by position. The view's size comes from the item size, margin and padding.
 * In smooth mode every item is drawn plain, then one selected item is drawn on top at the
 * fractional scroll position. Nothing shows until setViewPager sets the count.
 */
package com.dorlaria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots for a ViewPager, the current page's dot selected. Attributes:
 * indicator_icon (a drawable with a selected state; without it plain dots are drawn),
 * indicator_margin (room between dots) and indicator_smooth (the selected dot follows the finger
 * while swiping, instead of jumping when the page changes).
 */
public class IndicatorView extends View implements ViewPager.OnPageChangeListener {

    /**
     * Drawable states for the icon: selected, and an empty set for an unselected item.
     */
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_NORMAL = {};

    private final Drawable icon;
    private final int margin;
    private final boolean smooth;
    /**
     * 6 dp in pixels; the diameter of a plain dot and the item size when there is no icon.
     */
    private final int dotSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int count;
    private int position;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        icon = a.getDrawable(R.styleable.IndicatorView_indicator_icon);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults to 6 dp, for example 18 px at density 3.
        margin = a.getDimensionPixelSize(R.styleable.IndicatorView_indicator_margin, (int) (6 * density));
        smooth = a.getBoolean(R.styleable.IndicatorView_indicator_smooth, false);
        a.recycle();
        dotSize = (int) (6 * density);
    }

    /**
     * Shows one dot per page of the pager's adapter and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Stops listening to a previous pager, so its page changes no longer move the dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // The count is read once here; pages added to the adapter later show only after
        // setViewPager is called again.
        count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        position = viewPager.getCurrentItem();
        offset = 0;
        requestLayout();
        invalidate();
    }

    private int itemWidth() {
        return icon != null ? icon.getIntrinsicWidth() : dotSize;
    }

    private int itemHeight() {
        return icon != null ? icon.getIntrinsicHeight() : dotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 plain dots at density 2 give 4*12 + 3*12 = 84 px plus padding; a count of
        // 0 gives padding only.
        int width = getPaddingLeft() + getPaddingRight() + count * itemWidth() + Math.max(0, count - 1) * margin;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        // step is the distance between the left edges of neighbouring items.
        int step = itemWidth() + margin;
        // The row is centred in the view.
        int left = (getWidth() - count * itemWidth() - (count - 1) * margin) / 2;
        int top = (getHeight() - itemHeight()) / 2;
        for (int i = 0; i < count; i++) {
            // In smooth mode no base item is selected; the moving item drawn below marks the page.
            drawItem(canvas, left + i * step, top, !smooth && i == position);
        }
        if (smooth) {
            // For example, position 1 with offset 0.5 and step 24 puts the selected item at left +
            // 36, half way between items 1 and 2.
            drawItem(canvas, left + (int) ((position + offset) * step), top, true);
        }
    }

    private void drawItem(Canvas canvas, int left, int top, boolean selected) {
        if (icon != null) {
            icon.setState(selected ? STATE_SELECTED : STATE_NORMAL);
            icon.setBounds(left, top, left + itemWidth(), top + itemHeight());
            icon.draw(canvas);
        } else {
            // Without an icon the selected dot is opaque white and the others half-transparent
            // white.
            paint.setColor(selected ? Color.WHITE : 0x80FFFFFF);
            float radius = dotSize / 2f;
            canvas.drawCircle(left + radius, top + radius, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only smooth mode follows the scroll, updating position and offset on every scroll
        // callback.
        if (smooth) {
            this.position = position;
            this.offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without smooth mode the dot jumps when a page is selected, and offset stays 0.
        if (!smooth) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
