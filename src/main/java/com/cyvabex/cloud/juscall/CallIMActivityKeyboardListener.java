/*
 * Swaps the activity's more-types button and send button as the keyboard opens and closes, and
 * records the state in the activity's keyboardState flag, which the message click listener reads.
 */
package com.cyvabex.cloud.juscall;

import android.view.View;

import com.telrilio.base.widget.KeyboardLayout;

class CallIMActivityKeyboardListener implements KeyboardLayout.onKybdsChangeListener {
    CallIMActivityKeyboardListener(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    @Override
    public void onKeyBoardStateChange(int state, int firstVisiblePosition, int firstVisibleItemWidght) {
        // -3: keyboard shown, -2: keyboard hidden, -1: initial state
        switch (state) {
            case -3:
                // The swap runs only on a change of state, so repeated shown or hidden reports
                // leave the buttons alone; the flag is still set each time.
                if (!activity.keyboardState) {
                    activity.mMessageTypeMore.setVisibility(View.INVISIBLE);
                    activity.mMessageSend.setVisibility(View.VISIBLE);
                }
                activity.keyboardState = true;
                break;
            case -2:
                if (activity.keyboardState) {
                    activity.mMessageTypeMore.setVisibility(View.VISIBLE);
                    activity.mMessageSend.setVisibility(View.INVISIBLE);
                }
                activity.keyboardState = false;
                break;
            case -1:
                break;
        }
    }
}
