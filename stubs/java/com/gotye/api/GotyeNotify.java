/* Stand-in for the old Gotye IM SDK (not served by any registry): a group invitation notice (never raised: this stand-in has no groups). */
package com.gotye.api;

public class GotyeNotify {

    private GotyeGroup from;
    private GotyeUser sender;
    private GotyeChatTarget receiver;

    public GotyeGroup getFrom() {
        return from;
    }

    public GotyeUser getSender() {
        return sender;
    }

    public GotyeChatTarget getReceiver() {
        return receiver;
    }
}
