package com.telrilio.biz.manager;

import com.tools.util.StorageUtil;

import java.io.File;

/**
 * Looks after the app's log files, kept in the "log" folder under the storage root.
 */
public class LogManager {

    /**
     * Log files older than this are removed.
     */
    private static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Run at start: deletes the log files that are older than seven days.
     */
    public static void check() {
        File[] files = new File(StorageUtil.getRootDir(), "log").listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
