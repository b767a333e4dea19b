/*
 * Computes per-item spacing for a RecyclerView. getItemOffsets reads the layout manager, the
 * item's adapter position and the adapter's item count, then hands off to either the grid or the
 * linear calculation, which fills outRect. Any other layout manager, or a missing one, leaves
 * outRect untouched.
 */
package com.telrilio.biz.pull;

import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

	private Paint        paint;
	/**
	 * spacing is the gap between neighbouring items, and edgeSpacing is the gap at the outer edges
	 * of the list.
	 */
	private int          spacing;
	private int          edgeSpacing;

	public BaseItemDecoration(int spacing, @ColorInt int color) {
		// The two-argument form puts no space at the outer edges.
		this(spacing, 0, color);
	}

	public BaseItemDecoration(int spacing, int edgeSpacing, @ColorInt int color) {
		this.spacing = spacing;
		this.edgeSpacing = edgeSpacing;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		int totalPosition = parent.getChildAdapterPosition(view);
		int itemCount = parent.getAdapter().getItemCount();  //includes header and footers (if any)
		if (layoutManager != null) {
			// Grid must be tested first: GridLayoutManager is a subclass of LinearLayoutManager,
			// so testing linear first would send grids to the linear calculation.
			if(layoutManager instanceof GridLayoutManager){
				int orientation = ((GridLayoutManager) layoutManager).getOrientation();
				int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

				applyGridOffsets(orientation, spanCount, outRect, totalPosition, itemCount);
			}
			else if(layoutManager instanceof LinearLayoutManager) {
				int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

				applyLinearOffsets(orientation, outRect, totalPosition, itemCount);
			}
		}
	}

	/**
	 * Offsets go on the trailing side of each item. Horizontal example with spacing 10,
	 * edgeSpacing 4 and 3 items: position 0 gets left 4 and right 10, position 1 gets right 10,
	 * and position 2 gets right 4, so the row reads 4, item, 10, item, 10, item, 4.
	 */
	private void applyLinearOffsets(int orientation, Rect outRect, int totalPosition, int itemCount){
		if (orientation == GridLayoutManager.HORIZONTAL) {   // LinearLayoutManager.HORIZONTAL == GridLayoutManager.HORIZONTAL
			if(totalPosition == 0){
				outRect.set(edgeSpacing, 0, spacing, 0);
			} else if(totalPosition == itemCount-1){
				outRect.set(0, 0, edgeSpacing, 0);
			} else {
				outRect.set(0, 0, spacing, 0);
			}
		} else {
			// Vertical lists mirror the horizontal case, with top and bottom in place of left and
			// right.
			if(totalPosition == 0){
				outRect.set(0, edgeSpacing, 0, spacing);
			} else if(totalPosition == itemCount-1){
				outRect.set(0, 0, 0, edgeSpacing);
			} else {
				outRect.set(0, 0, 0, spacing);
			}
		}
	}

	private void applyGridOffsets(int orientation, int spanCount, Rect outRect, int totalPosition, int itemCount){
		// ItemWidth = (gapWidth * (numColumn - 1) + edgeGapWidth * 2) / numColumn
		float gridItemWidth = (float)(spacing * (spanCount - 1) + edgeSpacing * 2) / spanCount;
		// Positions fill row by row: with spanCount 3, position 7 is column 1 of row 2.
		int column = totalPosition % spanCount;
		int row = totalPosition / spanCount;
		float left;
		float right;
		float top;
		float bottom;

		if(orientation == LinearLayoutManager.VERTICAL){
			left = 0;
			right = spacing;
			top = 0;
			bottom = spacing;
			if(edgeSpacing == 0){
				// Edge-less split: spacing 10 and spanCount 3 give a share of 6.67. Columns 0, 1
				// and 2 get left 0, 3.33 and 6.67, and right 6.67, 3.33 and 0, so each inner gap
				// sums to 10 and the outer edges are 0.
				left = gridItemWidth * column / (spanCount - 1);
				right = gridItemWidth - left;
				// With itemCount 10 and spanCount 3, this matches row 3, the row holding position
				// 9.
				if(itemCount/spanCount == row){ // last row doesn't have bottom
					bottom = 0;
				}
			}
			else{
				if(totalPosition < spanCount) // first row
				{
					top = edgeSpacing;
				}
				else if(itemCount/spanCount == row){
					bottom = edgeSpacing;
				}
				// With edge spacing: spacing 10, edgeSpacing 8 and spanCount 3 give a share of 12.
				// Columns 0, 1 and 2 get left 8, 6 and 4, and right 4, 6 and 8, so inner gaps are
				// 10 and both edges are 8.
				left = (gridItemWidth - edgeSpacing - edgeSpacing) * column / (spanCount - 1) + edgeSpacing;
				right = gridItemWidth - left;
			}
		}
		else{
			left = 0;
			right = spacing;
			top = 0;
			bottom = spacing;
			if(edgeSpacing == 0){
				// Horizontal grids lay their spans along the vertical axis, so the same split goes
				// to top and bottom, and rows become lines along x.
				top = gridItemWidth * column / (spanCount - 1);
				bottom = gridItemWidth - top;
				if(itemCount/spanCount == row){ // last line doesn't have right
					right = 0;
				}
			}
			else{
				if(totalPosition < spanCount) // first line
				{
					left = edgeSpacing;
				}
				else if(itemCount/spanCount == row){
					right = edgeSpacing;
				}
				top = (gridItemWidth - edgeSpacing - edgeSpacing) * column / (spanCount - 1) + edgeSpacing;
				bottom = gridItemWidth - top;
			}
		}

		// The int casts truncate the fractional offsets, so the two halves of a gap can add up to
		// a pixel less than spacing.
		outRect.set((int)left, (int)top, (int)right, (int)bottom);
	}
}
