/*
 * Event with a public count field; the no-argument constructor leaves count at 0.
 */
package com.telrilio.biz.event;

/**
 * Description:消息通知
 */
public class MessageNoticeEvent {
    public MessageNoticeEvent(int count) {
        this.count = count;
    }

    public MessageNoticeEvent() {
    }

    public int count;
}
