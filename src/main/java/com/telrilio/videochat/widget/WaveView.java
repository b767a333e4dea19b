/*
 * Draws concentric circles at the view's centre that grow from minRadius toward maxRadius and fade
 * as they widen, driven by a background thread. start() launches an Anim that keeps advancing the
 * shared radii and paints arrays and posts redraws, while onDraw reads those arrays on the UI
 * thread. stop() sets a flag the loop checks, and a newer Anim also ends an older loop because
 * that loop requires anim to still be itself.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public static final String TAG = WaveView.class.getSimpleName();
    public static final int DEFAULT_COLOR = Color.argb(0x66, 0x79, 0xD6, 0x86);
    public static final int DEFAULT_WAVE_COUNT = 3;
    private float[] radii;
    private int minRadius;
    private int maxRadius;
    private Paint[] paints;
    private int waveCount = DEFAULT_WAVE_COUNT;
    /**
     * Shared between the UI thread and the animation thread, hence volatile.
     */
    volatile boolean running = false;
    volatile boolean stopped = false;
    private volatile Anim anim;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paints = new Paint[waveCount];
        for (int i = 0; i < waveCount; i++) {
            paints[i] = new Paint();
        }
        setPaintColor(DEFAULT_COLOR);

        radii = new float[waveCount];
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setColor(int color) {
        setPaintColor(color);
        postInvalidate();
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
        resetRadii();
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    protected void setPaintColor(int color) {
        for (Paint mPaint : paints) {
            mPaint.setColor(color);
        }
    }

    public void start() {
        synchronized (this) {
            // A new thread starts only if none is marked running or stop() was requested; any
            // older loop then exits since anim no longer refers to it.
            if (!running || stopped) {
                running = true;
                stopped = false;
                resetRadii();
                anim = new Anim();
                new Thread(anim).start();
            }
        }
    }

    public void stop() {
        stopped = true;
    }

    public void resetRadii() {
        for (int i = 0; i < waveCount; i++) {
            radii[i] = minRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int cw = getWidth();
        final int ch = getHeight();
        final int cx = cw / 2;
        final int cy = ch / 2;

        int n = radii.length;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(cx, cy, radii[i], paints[i]);
        }
    }

    class Anim implements Runnable {

        @Override
        public void run() {
            running = true;
            // Computed once per run, so radius setters take effect on spacing only after a
            // restart; min 20, max 80, three waves gives range 60 and avg 20.
            float range = maxRadius - minRadius;
            float avg = range / waveCount;
            while (!stopped && anim == this) {
                if (radii[0] >= maxRadius) {
                    resetRadii();
                }
                advanceWaves(range, avg);
                postInvalidate();
            }
            // Only the current Anim clears running, so a late-ending old thread cannot mark a
            // newer one finished.
            synchronized (WaveView.this) {
                if (anim == this) {
                    running = false;
                }
            }
        }

        private void advanceWaves(float range, float avg) {
            for (int i = 0; i < waveCount; i++) {
                if (i == 0) {
                    radii[i] += 1;
                } else {
                    // Staggers waves: wave i grows only while the wave ahead leads it by at least
                    // avg.
                    if (radii[i - 1] - radii[i] >= avg) {
                        radii[i] += 1;
                    }
                }
                // Radius 50 with min 20 and range 60 gives 127, so the paint alpha becomes 128,
                // overriding the colour's own alpha.
                int alpha = (int) (((radii[i] - minRadius) / range) * 255);
                paints[i].setAlpha(255 - alpha);
                // Sleeping per wave makes one step take about 15 ms with three waves.
                SystemClock.sleep(5);
            }
        }
    }
}
