/*
 * Event with a public newTaocan flag, left false by the constructor.
 */
package com.telrilio.videochat.event;

public class NewTaocanEvent {

    public boolean newTaocan;
    public NewTaocanEvent() {

    }

}
