/*
 * Draws a drawable divider between RecyclerView items. getItemOffsets reserves room before each
 * item except the first, and onDrawOver paints the drawable into that room after the children are
 * drawn. orientation picks the axis (vertical by default) and must match the layout manager's
 * orientation for the reserved room and the drawn bounds to line up. A null drawable skips both
 * steps.
 */
package com.telrilio.biz.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;
	private int orientation = LinearLayoutManager.VERTICAL;

	public DividerItemDecoration(Context context, int resId) {
		divider = context.getResources().getDrawable(resId);
	}

	public DividerItemDecoration(Context context, int resId, int orientation) {
		divider = context.getResources().getDrawable(resId);
		this.orientation = orientation;
	}

	public DividerItemDecoration(Drawable divider) {
		this.divider = divider;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Position 0 gets no space, nor does a view with no layout position (-1), so a list of n
		// items gets n-1 dividers.
		if (divider == null || parent.getChildLayoutPosition(view) < 1) {
			return;
		}

		if (orientation == LinearLayoutManager.VERTICAL) {
			// Vertical lists reserve the drawable's intrinsic height above each item.
			outRect.top = divider.getIntrinsicHeight();
		} else if (orientation == LinearLayoutManager.HORIZONTAL){
			outRect.left = divider.getIntrinsicWidth();
		}
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			return;
		}

		// right and size are only set up front for the vertical orientation
		int left, right = 0, top, bottom, size = 0;
		int totalSize = parent.getChildCount();
		View view;
		RecyclerView.LayoutParams lp;
		// Vertical dividers run from the left padding to the full parent width.
		if (orientation == LinearLayoutManager.VERTICAL) {
			size = divider.getIntrinsicHeight();
			right = parent.getWidth();
		}

		for (int i = 0; i < totalSize; i++) {
			view = parent.getChildAt(i);
			// Uses the same skip rule as getItemOffsets, so drawing stays inside the reserved
			// space.
			if (parent.getChildLayoutPosition(view) < 1) {
				continue;
			}
			lp = (RecyclerView.LayoutParams) view.getLayoutParams();
			if (orientation == LinearLayoutManager.VERTICAL) {
				left = parent.getPaddingLeft() + view.getPaddingLeft();
				// The divider ends just above the child's top margin and extends size pixels
				// upward into the offset.
				bottom = view.getTop() - lp.topMargin;
				top = bottom - size;
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			} else if (orientation == LinearLayoutManager.HORIZONTAL){
				top = parent.getPaddingTop() + view.getPaddingTop();
				bottom = view.getHeight() + parent.getPaddingTop();
				// Horizontal dividers end just left of the child's left margin and reach back by
				// the drawable's intrinsic width.
				right = view.getLeft() - lp.leftMargin;
				left = right - divider.getIntrinsicWidth();
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		}

	}
}
