/*
 * Receives Gotye chat callbacks for GotyeService and writes into its fields. onReceiveMessage
 * stores a preview text in lastMessage and requests the sender's details; onGetUserDetail then
 * prefixes the sender's nickname and asks the service to show a notification.
 */
package com.telrilio.imchat;

import com.google.gson.Gson;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.telrilio.imchat.pojo.SysMsg;
import com.telrilio.imchat.util.AppUtil;

import java.util.List;

class GotyeServiceDelegate extends GotyeDelegate {

    final GotyeService service;

    GotyeServiceDelegate(GotyeService service) {
        this.service = service;
    }

    @Override
    public void onReceiveMessage(GotyeMessage message) {
        GotyeUser gotyeUser = new GotyeUser(message.getSender().getName());
        // Text messages use their own text, image and audio messages use string resources, and
        // user-data messages are parsed from JSON as SysMsg and use data.title; other types leave
        // lastMessage unchanged.
        if (message.getType() == GotyeMessageType.GotyeMessageTypeText) {
            service.lastMessage = message.getText();
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
            service.lastMessage = service.getString(R.string.sent_photo_message);
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
            service.lastMessage = service.getString(R.string.sent_voice_message);
        } else if(message.getType() == GotyeMessageType.GotyeMessageTypeUserData) {
            Gson gson = new Gson();
            SysMsg sysMsg = gson.fromJson(message.getText(),SysMsg.class);
            service.lastMessage = sysMsg.data.title;
        }

        if (AppUtil.isAppInForeground(service)) {
            // When the app is in the foreground and the sender is the name getImChatName returns,
            // lastMessage is cleared and the device only vibrates, so no notification follows.
            if (service.appContext.getImChatName().equals(gotyeUser.getName()
                    .toString())) {
                service.lastMessage = "";
                service.vibrate();
            } else {
                GotyeAPI.getInstance().getUserDetail(gotyeUser, true);
            }
        } else {
            GotyeAPI.getInstance().getUserDetail(gotyeUser, true);
        }
    }

    @Override
    public void onGetUserDetail (int code, GotyeUser user) {
        String nickName = user.getNickname();
        String message = nickName + ":" + service.lastMessage;
        // Skipped when lastMessage was cleared or never set.
        if (!service.lastMessage.equals("")) {
            service.showNotification(message, user);
        }
    }

    @Override
    public void onGetMessageList(int code, List<GotyeMessage> messages) {
        super.onGetMessageList(code, messages);
    }
}
