package com.telrilio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that tells when the soft keyboard opens or closes, from its own height (the window
 * resizes for the keyboard). States: -1 first layout, -2 keyboard hidden, -3 keyboard shown.
 */
public class KeyboardLayout extends RelativeLayout {

    private static final int KEYBOARD_STATE_INIT = -1;
    private static final int KEYBOARD_STATE_HIDE = -2;
    private static final int KEYBOARD_STATE_SHOW = -3;

    private onKybdsChangeListener listener;
    private int maxHeight;
    private int lastState = KEYBOARD_STATE_INIT;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Taller than before is the keyboard closing; shorter by more than a quarter of the tallest
     * height seen is the keyboard opening.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxHeight = Math.max(maxHeight, h);
        int state;
        if (oldh == 0) {
            state = KEYBOARD_STATE_INIT;
        } else if (maxHeight - h > maxHeight / 4) {
            state = KEYBOARD_STATE_SHOW;
        } else {
            state = KEYBOARD_STATE_HIDE;
        }
        if (listener != null) {
            listener.onKeyBoardStateChange(state, lastState, maxHeight - h);
        }
        lastState = state;
    }

    public interface onKybdsChangeListener {
        /**
         * @param state         the new state
         * @param previousState the state before
         * @param keyboardHeight the height the keyboard takes, 0 when hidden
         */
        void onKeyBoardStateChange(int state, int previousState, int keyboardHeight);
    }
}
