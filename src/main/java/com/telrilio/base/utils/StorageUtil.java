package com.telrilio.base.utils;

import java.io.File;

/**
 * The app's folder for temporary files (pictures on their way to upload and the like): "temp"
 * inside the cache folder of com.tools.util.StorageUtil, so clearing the cache removes them too.
 */
public class StorageUtil {

    public static File getTempDir() {
        File dir = new File(com.tools.util.StorageUtil.getCacheDirectory(), "temp");
        dir.mkdirs();
        return dir;
    }
}
