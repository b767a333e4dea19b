/* Stand-in for the JMessage IM SDK (not served by any registry): posted to event receivers when
 * the user taps the notification the SDK showed for an incoming message. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
