/* Stand-in for the JMessage IM SDK (not served by any registry): the event of a retracted message.
 * The app only listens for it; nothing in the app retracts, so the stand-in never posts it. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class MessageRetractEvent {

    private final Conversation conversation;

    public MessageRetractEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
