/*
 * Downloads an image with Glide into the URI file cache (URIUtil) and returns the file's path, or
 * null when it fails. It blocks, so it must run off the main thread.
 */
package com.telrilio.imchat.jm;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.telrilio.imchat.util.URIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GlideUtil {

    public static String downloadToFile(Context context, String url) {
        try {
            File downloaded = Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit().get();
            File file = URIUtil.getCacheFile(url);
            InputStream in = new FileInputStream(downloaded);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
