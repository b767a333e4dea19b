/*
 * Listens for taps on the IM SDK's message notifications and opens the app's chat screen (the class
 * the application names in getChatActivity) on the conversation with the message's sender.
 */
package com.telrilio.imchat.jm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.cyvabex.cloud.JApplication;

public class NotificationClickEventReceiver {

    private final Context context;

    public NotificationClickEventReceiver(Context context) {
        this.context = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        Message message = event.getMessage();
        if (message == null) {
            return;
        }
        UserInfo target = (UserInfo) message.getTargetInfo();
        Intent intent = new Intent(context, ((JApplication) context.getApplicationContext()).getChatActivity());
        intent.putExtra("targetId", target.getUserName());
        intent.putExtra("targetAppKey", target.getAppKey());
        intent.putExtra("conv_title", TextUtils.isEmpty(target.getNickname()) ? target.getUserName() : target.getNickname());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
