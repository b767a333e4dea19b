/* Stand-in for the old Gotye IM SDK (not served by any registry): a text or image message between two users; the date is in seconds. */
package com.gotye.api;

/**
 * A text or image message made only by its two static factories; status starts as Sending and the
 * date as the current time in whole seconds.
 */
public class GotyeMessage {

    private final GotyeUser sender;
    private final GotyeChatTarget receiver;
    private final GotyeMessageType type;
    private final String text;
    private final GotyeMedia media;
    private byte[] extraData;
    GotyeMessageStatus status = GotyeMessageStatus.GotyeMessageStatusSending;
    long date = System.currentTimeMillis() / 1000;

    private GotyeMessage(GotyeUser sender, GotyeChatTarget receiver, GotyeMessageType type, String text, GotyeMedia media) {
        this.sender = sender;
        this.receiver = receiver;
        this.type = type;
        this.text = text;
        this.media = media;
    }

    public static GotyeMessage createTextMessage(GotyeUser sender, GotyeChatTarget receiver, String text) {
        return new GotyeMessage(sender, receiver, GotyeMessageType.GotyeMessageTypeText, text, null);
    }

    public static GotyeMessage createImageMessage(GotyeUser sender, GotyeChatTarget receiver, String imagePath) {
        return new GotyeMessage(sender, receiver, GotyeMessageType.GotyeMessageTypeImage, "", new GotyeMedia(imagePath));
    }

    public GotyeUser getSender() {
        return sender;
    }

    public GotyeChatTarget getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    public GotyeMessageType getType() {
        return type;
    }

    public GotyeMessageStatus getStatus() {
        return status;
    }

    public long getDate() {
        return date;
    }

    public GotyeMedia getMedia() {
        return media;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void putExtraData(byte[] data) {
        extraData = data;
    }
}
