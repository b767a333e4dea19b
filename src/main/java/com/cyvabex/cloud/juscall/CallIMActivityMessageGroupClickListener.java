/*
 * One click listener for the call screen's message controls, told apart by view id: switching to
 * video, showing the message group, sending typed text, toggling the more-types panel, and opening
 * a one-photo picker whose result returns to the activity with request code 10.
 */
package com.cyvabex.cloud.juscall;

import android.text.TextUtils;
import android.view.View;

import com.telrilio.base.utils.KeyBoardUtils;
import com.cyvabex.cloud.R;

import me.iwf.photopicker.utils.PhotoPickerIntent;

class CallIMActivityMessageGroupClickListener implements View.OnClickListener {
    CallIMActivityMessageGroupClickListener(CallIMActivity activity) {
        this.activity = activity;
    }
    final CallIMActivity activity;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switch_video) {
            // Switching applies only in message mode; a click in video mode does nothing.
            if (activity.isMessageMode) {
                activity.changeToVideoMode();
            }
        } else if (v.getId() == R.id.show_keyboard) {
            activity.mMessageGroup.setVisibility(View.VISIBLE);
            activity.showKeyboard.setVisibility(View.GONE);
            activity.showKeyboard.setImageResource(R.drawable.ic_keyboard);
        } else if (v.getId() == R.id.call_message_text) {
            if (activity.mMoreTypeLayout.getVisibility() == View.VISIBLE) {
                activity.mMoreTypeLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.message_send) {
            // Trimmed text is sent; an empty or all-blank field sends nothing and keeps its
            // content.
            String msg = activity.mMessageEt.getText().toString().trim();
            if (!TextUtils.isEmpty(msg)) {
                activity.sendTextMessage(msg);
                activity.mMessageEt.setText("");
            }

        } else if (v.getId() == R.id.chat_more) {
            // Focus is cleared and the keyboard closed before the panel is toggled, so the panel
            // is not shown beside an open keyboard; keyboardState comes from the keyboard
            // listener.
            activity.mMessageEt.clearFocus();

            if (activity.keyboardState) {
                KeyBoardUtils.closeKeybord(activity.mMessageEt, activity);
            }

            if (activity.mMoreTypeLayout.getVisibility() == View.VISIBLE) {
                activity.mMoreTypeLayout.setVisibility(View.GONE);
            } else {
                activity.mMoreTypeLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.to_gallery) {
            PhotoPickerIntent intent = new PhotoPickerIntent(activity);
            intent.setShowCamera(true);
            intent.setPhotoCount(1);
            activity.startActivityForResult(intent, 10);
        } else if (v.getId() == R.id.bottom_layout) {

        }
    }
}
