/*
 * Holds the JPUSH_MESSAGE permission name as a string constant.
 */
package com.telrilio.jpush;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telrilio.videochat.permission.JPUSH_MESSAGE";
    }
}
