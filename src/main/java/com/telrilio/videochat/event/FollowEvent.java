/*
 * Immutable message pairing a follow action, ADD or REMOVE, with the int id it targets; both are
 * set once in the constructor.
 */
package com.telrilio.videochat.event;

public class FollowEvent {
    public enum FollowAction {
        ADD,
        REMOVE,
    }

    // Add or Remove
    private FollowAction action;
    private int targetId;

    public FollowEvent(FollowAction action, int targetId) {
        this.action = action;
        this.targetId = targetId;
    }

    public FollowAction getAction() {
        return action;
    }

    public int getTargetId() {
        return targetId;
    }
}
