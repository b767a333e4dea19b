/*
 * Listens to the Gotye IM engine for one CallIMActivity and keeps that screen's chat views and the
 * peer's avatar up to date. A sent message updates its row in the screen's adapter. A received
 * message is handled only while the app is in the foreground and the screen is in peer-to-peer
 * chat. It is added to the list, its media is downloaded and the keyboard button is marked as
 * having news. A refreshed user detail or finished download can put the peer's icon in ImageCache.
 * Logging out detaches the screen's delegate from GotyeAPI.
 */
package com.cyvabex.cloud.juscall;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMedia;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.telrilio.imchat.util.AppUtil;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.imchat.util.ImageCache;
import com.cyvabex.cloud.R;

class CallIMActivityChatDelegate extends GotyeDelegate {
    CallIMActivityChatDelegate(CallIMActivity activity) {
        super();
        this.activity = activity;
    }
    final CallIMActivity activity;

    public void onSendMessage(int errcode, final GotyeMessage gotyeMessage) {
        activity.adapter.updateMessage(gotyeMessage);
        // Selecting the position equal to the adapter's count scrolls the list to its last row, so
        // the newest message is in view.
        activity.mMessageLv.setSelection(activity.adapter.getCount());
    }

    public void onReceiveMessage(final GotyeMessage msg) {
        // chat type 0 is a peer-to-peer chat
        if (AppUtil.isAppInForeground(activity) && activity.chatType == 0) {
            // Messages rejected by isMyMessage are skipped, and so are messages whose text is
            // exactly one of these two sentences.
            if (activity.isMyMessage(msg) && !msg.getText().equals("Call has no answer.") && !msg.getText().equals("Sorry. It's not convenient for me to answer now. Please try again later.")) {
                activity.adapter.addOrUpdateMessage(msg);
                activity.mMessageLv.setSelection(activity.adapter.getCount());
                GotyeAPI.getInstance().downloadMediaInMessage(msg);
                activity.showKeyboard.setImageResource(R.drawable.keyboard_with_news);

                // Outside message mode only the notice marker is shown. In message mode with the
                // message group hidden, the last message is previewed for a moment. Text messages
                // show their text and image messages a fixed line; any other type keeps the old
                // preview text.
                if (!activity.isMessageMode) {
                    if (activity.msg_notice.getVisibility() != View.VISIBLE) {
                        activity.msg_notice.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (activity.mMessageGroup.getVisibility() != View.VISIBLE) {
                        activity.lastMessageTv.setVisibility(View.VISIBLE);
                        if (msg.getType().equals(GotyeMessageType.GotyeMessageTypeText)) {
                            activity.lastMessageTv.setText(msg.getText());
                        } else if (msg.getType().equals(GotyeMessageType.GotyeMessageTypeImage)) {
                            activity.lastMessageTv.setText("receive a image...");
                        }
                        // The hide runs 2000 ms later on CallActivity.sHandler, whose pending
                        // callbacks a call screen drops in onDestroy, so a preview can stay
                        // visible if that screen goes first.
                        CallActivity.sHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.lastMessageTv.setVisibility(View.INVISIBLE);
                            }
                        }, 2000);
                    }
                }
            }
        }
    }

    @Override
    public void onGetUserDetail(int errcode, GotyeUser user) {
        // Only a successful lookup (errcode 0) of the peer this screen is showing replaces
        // mGotyeUser.
        if (errcode == 0 && activity.mGotyeUser.getName().equals(user.getName())) {
            activity.mGotyeUser = user;
            // The old avatar is dropped first, so the new icon is loaded from its local path, or
            // downloaded when that gives no bitmap.
            ImageCache.getInstance().removeBitmap(activity.mGotyeUser.getName());
            if (ImageCache.getInstance().getBitmap(activity.mGotyeUser.getName()) == null && activity.mGotyeUser.getIcon() != null) {
                Bitmap bitmap = BitmapUtil.loadBitmap(activity.mGotyeUser.getIcon().getPath());
                if (bitmap != null) {
                    ImageCache.getInstance().putBitmap(activity.mGotyeUser.getName(), bitmap);
                } else {
                    // The downloaded icon is put in the cache by onDownloadMedia.
                    GotyeAPI.getInstance().downloadMedia(activity.mGotyeUser.getIcon());
                }
            }
        }
    }

    @Override
    public void onDownloadMedia(int errcode, GotyeMedia media) {

        // Only the download whose url matches the peer's current icon is used; other media, such
        // as message attachments, are ignored here.
        if (!TextUtils.isEmpty(media.getUrl()) && activity.mGotyeUser.getIcon() != null && media.getUrl().equals(activity.mGotyeUser.getIcon().getUrl())) {
            Bitmap bitmap = BitmapUtil.loadBitmap(media.getPath());
            if (bitmap != null) {
                ImageCache.getInstance().putBitmap(activity.mGotyeUser.getName(), bitmap);
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLogout(int errcode) {
        // Stops this screen's delegate from receiving further Gotye events after logout.
        if (activity.mDelegate != null) {
            GotyeAPI.getInstance().removeListener(activity.mDelegate);
        }

    }
}
