/*
 * Receives Gotye chat callbacks for GotyeService and writes into its fields. onReceiveMessage
 * stores a preview text in lastMessage and requests the sender's details; onGetUserDetail then
 * prefixes the sender's nickname and asks the service to show a notification.
 */
package com.telrilio.imchat;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.telrilio.imchat.util.AppUtil;
import com.telrilio.imchat.util.ImUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GotyeServiceDelegate extends GotyeDelegate {

    final GotyeService service;

    // Preview text of the latest message from each sender, read back when its details arrive.
    private final Map<String, String> senderMessages = new HashMap<String, String>();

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
            service.lastMessage = ImUtil.getSysMsgTitle(message.getText());
        }
        senderMessages.put(gotyeUser.getName().toString(), service.lastMessage);

        if (AppUtil.isAppInForeground(service)) {
            // When the app is in the foreground and the sender is the name getImChatName returns,
            // lastMessage is cleared and the device only vibrates, so no notification follows.
            if (service.appContext.getImChatName().equals(gotyeUser.getName()
                    .toString())) {
                service.lastMessage = "";
                senderMessages.remove(gotyeUser.getName().toString());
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
        String text = senderMessages.remove(user.getName().toString());
        if (text == null) {
            return;
        }
        String message = nickName + ":" + text;
        // Skipped when the preview text is empty or was never set.
        if (!text.equals("")) {
            service.showNotification(message, user);
        }
    }

    @Override
    public void onGetMessageList(int code, List<GotyeMessage> messages) {
        super.onGetMessageList(code, messages);
    }
}
