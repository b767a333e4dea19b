/*
 * A chat-list change posted on the IM SDK's event bus: its type, the conversation it concerns and,
 * for a draft event, the draft text. Built with Event.Builder.
 */
package com.telrilio.imchat.jm;

import cn.jpush.im.android.api.model.Conversation;

public class Event {

    private final EventType type;
    private final Conversation conversation;
    private final String draft;

    private Event(EventType type, Conversation conversation, String draft) {
        this.type = type;
        this.conversation = conversation;
        this.draft = draft;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        public Event build() {
            return new Event(type, conversation, draft);
        }
    }
}
