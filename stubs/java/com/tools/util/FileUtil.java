/*
 * Stand-in for the in-house com.tools library (not served by any registry): file sizes and
 * clearing a directory, on java.io.File.
 */
package com.tools.util;

import java.io.File;

public class FileUtil {

    /** Total size in bytes of a file, or of every file under a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static void clearDirectory(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }
}
