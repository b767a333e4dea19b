package com.telrilio.base;

/**
 * Build switches.
 */
public class AppConfig {

    /**
     * When true the update dialog shows even if the server has no newer version (for trying it out).
     */
    public static final boolean DEBUG_UPDATE_APK = false;
}
