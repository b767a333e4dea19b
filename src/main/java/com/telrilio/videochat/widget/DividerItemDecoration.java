/*
 * Draws a drawable divider along the bottom edge of each attached child in vertical lists, or
 * along the right edge in horizontal ones. No offsets are reserved, and because drawing happens in
 * onDrawOver, the divider covers the last pixels of each child instead of filling a gap.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * only for linear layout
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * 1 is the value of LinearLayoutManager.VERTICAL; any value other than that or HORIZONTAL
     * draws nothing.
     */
    private int orientation = 1;

    public DividerItemDecoration(Context context, int resId) {
        divider = context.getResources().getDrawable(resId);
    }

    public DividerItemDecoration(Context context, int resId, int orientation) {
        divider = context.getResources().getDrawable(resId);
        this.orientation = orientation;
    }

    public DividerItemDecoration(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // outRect is left unchanged in both cases, so items get no extra space.
        if (divider == null) {
            return;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        final int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            //RecyclerView宽度
            final int recyclerViewWidth = parent.getWidth();
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int dividerLeft = parent.getPaddingLeft();
                // Despite its name, dividerRight holds the bottom y here. With a child bottom of
                // 200, no margin and a 2-pixel drawable, the divider spans y 198 to 200, from the
                // left padding to the full width.
                final int dividerRight = view.getBottom() + params.bottomMargin;
                final int dividerTop = dividerRight - divider.getIntrinsicHeight();
                final int dividerBottom = dividerRight;
                divider.setBounds(dividerLeft, dividerTop, recyclerViewWidth, dividerBottom);
                divider.draw(c);
            }
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            //RecyclerView高度
            final int parentHeight = parent.getHeight();
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int dividerTop = parent.getPaddingTop();
                // The same rule in x: the strip ends at the child's right edge plus its margin, is
                // the drawable's intrinsic width wide, and runs from the top padding to the full
                // height.
                final int dividerRight = view.getRight() + params.rightMargin;
                final int dividerLeft = dividerRight - divider.getIntrinsicWidth();
                final int dividerBottom = parentHeight;
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
        }
    }
}
