/*
 * Kinds of chat-list change the chat screen announces on the IM SDK's event bus.
 */
package com.telrilio.imchat.jm;

public enum EventType {
    createConversation,
    deleteConversation,
    draft
}
