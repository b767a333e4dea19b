/*
 * Draws strokes into an off-screen bitmap supplied by the caller and paints that bitmap over an
 * optional background image, both scrolled by one vertical offset. setCanvas binds the bitmap to
 * mCacheCanvas, and setBackgroundImage fits the background to that canvas's size, so setCanvas
 * must be called first. drawPath and clean change the cache bitmap and invalidate. move clamps the
 * offset that onDraw applies to both layers.
 */
package com.cyvabex.cloud.jusdoodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DoodleView extends View {
	/**
	 * Vertical scroll for both layers; move keeps it between minOffsetY and 0.
	 */
	private float mOffsetY = 0;
	/**
	 * View height minus cache height; 0 means not yet computed, so move fills it on first use.
	 */
	private float minOffsetY = 0;
	private Bitmap mCacheBitmap;
	private Canvas mCacheCanvas = new Canvas();
	/**
	 * Anti-aliasing and bitmap filtering, shared by the cache canvas and the view's canvas.
	 */
	private PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Bitmap mBackgroundBitmap;
	/**
	 * left, top, right and bottom hold the background's destination rectangle in cache-canvas
	 * coordinates.
	 */
	private float left;
	private float top;
	private float right;
	private float bottom;
	private int mBgBitmapWidth;
	private int mBgBitmapHeight;

	public DoodleView(Context context) {
		super(context);
		mCacheCanvas.setDrawFilter(mDrawFilter);
	}

	public DoodleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCacheCanvas.setDrawFilter(mDrawFilter);
	}

	public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mCacheCanvas.setDrawFilter(mDrawFilter);
	}

	/**
	 * A null bitmap is ignored, so the previous drawing target stays bound.
	 */
	public void setCanvas(Bitmap canvas) {
		if (canvas != null) {
			mCacheBitmap = canvas;
			if (mCacheCanvas != null) {
				mCacheCanvas.setBitmap(mCacheBitmap);
			}
		}
	}

	public void setBackgroundImage(String path) {
		setBackgroundImage(BitmapFactory.decodeFile(path));
	}

	public void setBackgroundImage(Bitmap bitmap) {
		// The previous background is recycled, so the view takes ownership of every bitmap handed
		// to it.
		if (mBackgroundBitmap != null) {
			mBackgroundBitmap.recycle();
			mBackgroundBitmap = null;
		}
		try {
			mBackgroundBitmap = bitmap;
			if (mBackgroundBitmap != null) {
				mBgBitmapWidth = mBackgroundBitmap.getWidth();
				mBgBitmapHeight = mBackgroundBitmap.getHeight();
				// Fit the background into the cache canvas, keeping its aspect ratio and centering it
				int w = mCacheCanvas.getWidth();
				// With a 1000x600 canvas and a 500x400 bitmap, h=800 is at least 600, so h=600,
				// w=750, left=125 and right=875; with a 1000x2000 canvas, h=800 stays, top=600 and
				// bottom=1400.
				int h = w * mBgBitmapHeight / mBgBitmapWidth;
				if (mCacheCanvas.getHeight() <= h) {
					h = mCacheCanvas.getHeight();
					w = h * mBgBitmapWidth / mBgBitmapHeight;
					left = (mCacheCanvas.getWidth() - w) / 2;
					top = 0;
					right = w + left;
					bottom = h;
				} else {
					left = 0;
					top = (mCacheCanvas.getHeight() - h) / 2;
					right = w;
					bottom = h + top;
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * After this, onDraw skips the background because the field is null.
	 */
	public void recyleImage() {
		if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
			mBackgroundBitmap.recycle();
			mBackgroundBitmap = null;
		}
		System.gc();
	}

	/**
	 * Strokes land in the cache bitmap and persist across redraws.
	 */
	public void drawPath(Path path, Paint paint) {
		if (path != null && paint != null) {
			mCacheCanvas.drawPath(path, paint);
			invalidate();
		}
	}

	/**
	 * CLEAR makes every cache pixel transparent; the background is drawn separately and is
	 * untouched.
	 */
	public void clean() {
		Paint cleanPaint = new Paint();
		cleanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mCacheCanvas.drawPaint(cleanPaint);
		cleanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		invalidate();
	}

	/**
	 * y is a delta; with view height 800 and cache 2000, the minimum is -1200, so -1000 plus -300
	 * clamps to -1200.
	 */
	public void move(float y) {
		if (minOffsetY == 0) {
			minOffsetY = getHeight() - mCacheCanvas.getHeight();
		}
		mOffsetY += y;
		if (mOffsetY > 0) {
			mOffsetY = 0;
		} else if (mOffsetY < minOffsetY) {
			mOffsetY = minOffsetY;
		}
		invalidate();
	}

	public float getOffsetY() {
		return mOffsetY;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.setDrawFilter(mDrawFilter);
		// Background first, stretched from its full size into the fitted rectangle, then the cache
		// on top, both shifted by mOffsetY.
		if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
			canvas.drawBitmap(mBackgroundBitmap, new Rect(0, 0, mBgBitmapWidth,
					mBgBitmapHeight), new RectF(left, top + mOffsetY, right,
					bottom + mOffsetY), null);
		}
		if (mCacheBitmap != null) {
			canvas.drawBitmap(mCacheBitmap, 0, mOffsetY, null);
		}
	}
}
