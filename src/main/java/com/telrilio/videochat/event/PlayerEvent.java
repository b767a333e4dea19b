/*
 * Event carrying one player load state: prepared, completed or error.
 */
package com.telrilio.videochat.event;

public class PlayerEvent {

    public enum playerLoadState {
        ONPREPARED, ONCOMPLETION, ONERROR
    }

    public playerLoadState state;

    public PlayerEvent(playerLoadState state) {
        this.state = state;
    }


}
