/*
 * ViewPager that keeps horizontal swipes away from nested scrolling parents while letting vertical
 * ones through. It intercepts only when ViewPager itself would and the gesture detector sees a
 * more horizontal scroll. While handling touches, it asks the parent not to intercept on down and
 * on horizontal moves, and releases the parent on vertical moves.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DecoratorViewpager extends ViewPager {
	PointF downPoint = new PointF();
	PointF currentPoint = new PointF();
	View.OnTouchListener touchListener;
	private GestureDetector gestureDetector;

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// A scroll counts as horizontal when x travel exceeds y travel; a tie counts as
			// vertical.
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				return true;
			}
			return false;
		}

	}

	public DecoratorViewpager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new YScrollDetector());
	}

	public DecoratorViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors create the detector that onInterceptTouchEvent consults.
		gestureDetector = new GestureDetector(new YScrollDetector());

		this.setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 只有横向滑动时才拦截触摸事件，由此控件自己处理
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		currentPoint.x = ev.getX();
		currentPoint.y = ev.getY();

		if (ev.getAction() == MotionEvent.ACTION_DOWN)

		{
			downPoint.x = ev.getX();
			downPoint.y = ev.getY();
			// 禁止父控件拦截触摸事件
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE)// 横向移动大于纵向移动时，禁止父控件获取此事件

		{
			// Compares total travel since the last down: dx 30 with dy 10 keeps the parent out,
			// while dx 5 with dy 20 lets the parent take the gesture.
			float xDistanceMoved = currentPoint.x - downPoint.x;
			float yDistanceMoved = currentPoint.y - downPoint.y;

			boolean x = Math.abs(xDistanceMoved) > Math.abs(yDistanceMoved);
			if (x) {
				// 禁止父类获取此事件
				getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
		}

		return super.onTouchEvent(ev);

	}
}
