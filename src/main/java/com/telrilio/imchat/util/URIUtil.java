/*
 * A cache directory (under StorageUtil's temp dir) for files fetched from a URI, such as the avatar
 * GlideUtil downloads before handing it to the IM SDK. Each URI maps to one file; clearCache deletes
 * them all.
 */
package com.telrilio.imchat.util;

import com.telrilio.base.utils.StorageUtil;

import java.io.File;

public class URIUtil {

    private static File getCacheDir() {
        File dir = new File(StorageUtil.getTempDir(), "uri_cache");
        dir.mkdirs();
        return dir;
    }

    public static File getCacheFile(String uri) {
        return new File(getCacheDir(), Integer.toHexString(uri.hashCode()));
    }

    public static void clearCache() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
