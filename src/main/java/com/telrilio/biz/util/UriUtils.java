package com.telrilio.biz.util;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * 应用内URI匹配工具
 */
public class UriUtils {
    public static final int URI_UPLOAD_LOG = 1;
    public static final int URI_REVIEW_DETAIL = 2;
    public static final int URI_TITLEBAR_NAME = 3;
    public static final int URI_MESSAGE_RECEIVE = 4;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * The matcher is static, so these patterns are added to the shared instance on every
     * construction.
     */
    public UriUtils() {
        uriMatcher.addURI("log", "upload", URI_UPLOAD_LOG);
        uriMatcher.addURI("review", "detail", URI_REVIEW_DETAIL);
        uriMatcher.addURI("titlebar", "name/#", URI_TITLEBAR_NAME);
        uriMatcher.addURI("message", "receive", URI_MESSAGE_RECEIVE);
    }

    public int matchUri(String uri) {
        return uriMatcher.match(Uri.parse(uri));
    }

    public int matchUri(Uri uri) {
        return uriMatcher.match(uri);
    }

}
