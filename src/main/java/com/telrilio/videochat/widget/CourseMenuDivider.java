/*
 * Adds fixed spacing between RecyclerView items through offsets alone; onDraw draws nothing extra.
 * Linear lists get spacing after each item. Grids get spacing below and to the right of each item,
 * except on the last row and the last column.
 */
package com.telrilio.videochat.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class CourseMenuDivider extends RecyclerView.ItemDecoration {

    private int spacing;

    public CourseMenuDivider(int spacing) {
        this.spacing = spacing;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so grids also pass through this
        // switch, and the grid block below then overwrites bottom and right. In a horizontal grid,
        // the left offset set for position 0 remains.
        if (lm instanceof LinearLayoutManager) {
            switch (((LinearLayoutManager) lm).getOrientation()) {
                case LinearLayoutManager.VERTICAL:
                    outRect.bottom = spacing;
                    break;
                case LinearLayoutManager.HORIZONTAL:
                    // In a horizontal list the first item also gets left spacing, so both ends of
                    // the row are padded.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spacing;
                    }
                    outRect.right = spacing;
            }
        }
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            int pos = parent.getChildLayoutPosition(view);
            int spanCount = glm.getSpanCount();
            // Uses the adapter's full item count, not the number of attached children.
            if (isLastRow(parent, pos, spanCount, parent.getAdapter().getItemCount())) { // 如果是最后一行，则不需要绘制底部
                outRect.bottom = 0;
            } else {
                outRect.bottom = spacing;
            }

            if (isLastColumn(parent, pos, spanCount)) { // 如果是最后一列，则不需要绘制右边
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
        }
    }



    /**
     * 是否为最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (lm instanceof GridLayoutManager) {
            // The last row starts at count - count % spanCount. With 10 items and 3 spans that is
            // 9. When the count divides evenly, e.g. 9 of 3, the last row is a full row starting
            // at 6.
            if (pos >= childCount - ((childCount - 1) % spanCount + 1))
                return true;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否为最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Columns are counted by position alone, as one span per item: with 3 spans, positions 2,
        // 5 and 8 are last.
        if (lm instanceof GridLayoutManager && pos % spanCount == spanCount - 1) {
            return true;
        }

        return false;
    }


}
