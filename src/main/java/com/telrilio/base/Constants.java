package com.telrilio.base;

/**
 * App-wide switches.
 */
public class Constants {

    /**
     * Debug logging (LogUtil) and the debug state in the settings; set at start from the system
     * property debug.ishow, and turned on by tapping the settings debug row.
     */
    public static boolean LOG_ENABEL = false;
}
