/*
 * Posted on the app's EventBus once the IM login succeeded, so the conversation list loads.
 */
package com.telrilio.imchat.jm;

public class JMLoginSuccessEvent {
}
