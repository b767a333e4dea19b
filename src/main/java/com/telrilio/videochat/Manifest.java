package com.telrilio.videochat;

/**
 * Permission names with the com.telrilio.videochat prefix for the JPush and MiPush receivers.
 */
public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telrilio.videochat.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.telrilio.videochat.permission.MIPUSH_RECEIVE";
    }
}
