/*
 * Empty marker type; receivers can only distinguish it by its class.
 */
package com.telrilio.biz.event;

public class LevelPackageGoEvent {
}
