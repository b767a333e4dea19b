/*
 * Marker event with no payload; its type alone is the signal.
 */
package com.telrilio.biz.event;

public class LevelPackageFinishEvent {
}
