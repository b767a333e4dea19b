/*
 * Stand-in for the in-house com.tools library (not served by any registry): the app's storage
 * folders. The callers pass no Context, so the running Application is looked up on each call.
 * Call recordings are written to getRootDir() and read back from getStorageDir(), so both are the
 * same folder: the app's external files folder (no permission needed), or its internal files
 * folder when there is no external storage.
 */
package com.tools.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    public static File getRootDir() {
        Context app = application();
        File dir = app.getExternalFilesDir(null);
        return dir != null ? dir : app.getFilesDir();
    }

    public static File getStorageDir() {
        return getRootDir();
    }

    /** The app's cache folder (image cache and the like), which the settings screen measures and clears. */
    public static File getCacheDirectory() {
        return application().getCacheDir();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
