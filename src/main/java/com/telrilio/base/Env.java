package com.telrilio.base;

import java.net.URI;

/**
 * The server addresses. All of them come from one base address, read from the Java system
 * property "ishow.server" (for example "http://127.0.0.1:8080/"), or "http://localhost:8080/"
 * when it is unset: the REST API sits at the base, the web pages under "site/", and the call
 * engine is given the same host and port.
 */
public class Env {

    private static Env env;

    /** Base URL of the REST API (ends with "/"). */
    public final String SERVER_HOST;
    /** Server string given to the call engine: "host:port" of the base address. */
    public final String SERVER_CYVABEX;
    /** Base of the web pages (ends with "/"). */
    public final String VIPTALK_SITE;
    public final String ABOUTUS_RECHARGE;
    public final String ABOUTUS_PACKAGE;
    public final String ABOUTUS_MICROPACKAGE;
    public final String PROTOCOL_URL_STUDENT;
    /** Share page of an invitation; the Base64 invite code is appended. */
    public final String SHARE_URL_S;
    /** Share page of a finished call; "?uid=..." is appended. */
    public final String share_commit_url;
    /** Invitation page; the user id is appended. */
    public final String ishow_invite_student;
    /** Review page; "?token=...&id=..." is appended. */
    public final String ishow_foreign_comment;
    /** Foreign-teacher page; the user id is appended. */
    public final String ishow_foeign_student;

    private Env(String base) {
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        URI uri = URI.create(base);
        SERVER_HOST = base;
        SERVER_CYVABEX = uri.getHost() + ":" + (uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80));
        VIPTALK_SITE = base + "site/";
        ABOUTUS_RECHARGE = VIPTALK_SITE + "aboutus/recharge";
        ABOUTUS_PACKAGE = VIPTALK_SITE + "aboutus/package";
        ABOUTUS_MICROPACKAGE = VIPTALK_SITE + "aboutus/micropackage";
        PROTOCOL_URL_STUDENT = VIPTALK_SITE + "protocol/student";
        SHARE_URL_S = VIPTALK_SITE + "share/reg?referrer=";
        share_commit_url = VIPTALK_SITE + "share/commit";
        ishow_invite_student = VIPTALK_SITE + "invite/student?uid=";
        ishow_foreign_comment = VIPTALK_SITE + "review/comment";
        ishow_foeign_student = VIPTALK_SITE + "foreign/student?uid=";
    }

    /**
     * Reads the base address. env is the environment number and debug the debug flag the app
     * passes; neither changes the addresses.
     */
    public static void init(int env, boolean debug) {
        Env.env = new Env(System.getProperty("ishow.server", "http://localhost:8080/"));
    }

    public static Env getEnv() {
        return env;
    }
}
