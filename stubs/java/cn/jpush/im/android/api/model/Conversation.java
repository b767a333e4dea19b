/* Stand-in for the JMessage IM SDK (not served by any registry): a single conversation of the
 * logged-in user with one target user, holding its messages (oldest first) and unread count. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Conversation {

    private final UserInfo owner;
    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;
    /** Set while messages arrived with the owner logged out; cleared when login reports them. */
    boolean hasOfflineMessages;

    Conversation(UserInfo owner, UserInfo targetInfo, String targetAppKey) {
        this.owner = owner;
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
    }

    /** Returns the logged-in user's conversation with this user, creating it; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImStore.createSingleConversation(userName, appKey);
    }

    /** A single conversation is identified by its target's user name. */
    public String getId() {
        return targetInfo.getUserName();
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** All messages, oldest first (a copy). */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    /** Time of the latest message in milliseconds, 0 when there is none. */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }

    public synchronized boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    public synchronized boolean deleteMessage(int messageId) {
        Iterator<Message> it = messages.iterator();
        while (it.hasNext()) {
            if (it.next().getId() == messageId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Creates an outgoing message and stores it here at once; JMessageClient.sendMessage delivers it. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(ImStore.nextId(), content, MessageDirect.send, owner, targetInfo,
                System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    synchronized void addReceived(Message message, boolean countUnread) {
        messages.add(message);
        if (countUnread) {
            unreadCount++;
        }
    }

    synchronized Message findMessage(int messageId) {
        for (Message message : messages) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }
}
