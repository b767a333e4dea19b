/* Stand-in for the JMessage IM SDK (not served by any registry): the SDK's entry point, backed by
 * the in-memory store model.ImStore (accounts, profiles, conversations, unread counts, delivery).
 * Event receivers are registered on the SDK's own EventBus. No network. */
package cn.jpush.im.android.api;

import android.app.Notification;
import android.content.Context;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class JMessageClient {

    public static final int FLAG_NOTIFY_WITH_SOUND = Notification.DEFAULT_SOUND;
    public static final int FLAG_NOTIFY_WITH_VIBRATE = Notification.DEFAULT_VIBRATE;
    public static final int FLAG_NOTIFY_WITH_LED = Notification.DEFAULT_LIGHTS;

    public static void init(Context context) {
        ImStore.init(context);
    }

    public static void setDebugMode(boolean enable) {
        ImStore.setDebugMode(enable);
    }

    /** Sound, vibration and LED flags of the notifications shown for incoming messages. */
    public static void setNotificationFlag(int flag) {
        ImStore.setNotificationFlag(flag);
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        ImStore.register(userName, password, callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        ImStore.login(userName, password, callback);
    }

    public static UserInfo getMyInfo() {
        return ImStore.getMyInfo();
    }

    /** Saves one field of the given profile (only the nickname is kept) to the logged-in account. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        ImStore.updateMyNickname(info, callback);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        ImStore.updateUserAvatar(avatar, callback);
    }

    /** Marks the conversation as open: its messages count no unread and show no notification. */
    public static void enterSingleConversation(String userName, String appKey) {
        ImStore.enterSingleConversation(userName);
    }

    public static void exitConversation() {
        ImStore.exitConversation();
    }

    public static List<Conversation> getConversationList() {
        return ImStore.getConversationList();
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImStore.getSingleConversation(userName);
    }

    public static boolean deleteSingleConversation(String userName) {
        return ImStore.deleteSingleConversation(userName);
    }

    public static int getAllUnReadMsgCount() {
        return ImStore.getAllUnReadMsgCount();
    }

    /** Creates an image message in the conversation with this user; a missing file throws. */
    public static Message createSingleImageMessage(String userName, String appKey, File imageFile)
            throws FileNotFoundException {
        ImageContent content = new ImageContent(imageFile);
        return Conversation.createSingleConversation(userName, appKey).createSendMessage(content);
    }

    public static void sendMessage(Message message) {
        ImStore.sendMessage(message);
    }
}
