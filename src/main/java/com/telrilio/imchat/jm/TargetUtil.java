/*
 * Maps app user ids to IM user names and back. init takes the server environment (the same number
 * Env.init gets): the live environment (3) uses the plain uid as IM name, the others prefix it, so
 * test accounts never meet live ones. The system accounts 1000 (notices) and 1001 (service) are
 * their own target types; every other target is TYPE_USER.
 */
package com.telrilio.imchat.jm;

public class TargetUtil {

    public static final int TYPE_USER = 0;

    private static String prefix = "";

    public static void init(int env) {
        prefix = env == 3 ? "" : "env" + env + "_";
    }

    public static String getTargetId(int uid) {
        return prefix + uid;
    }

    public static int getTargetType(String targetId) {
        if (targetId == null || !targetId.startsWith(prefix)) {
            return TYPE_USER;
        }
        try {
            int uid = Integer.parseInt(targetId.substring(prefix.length()));
            return uid == 1000 || uid == 1001 ? uid : TYPE_USER;
        } catch (NumberFormatException e) {
            return TYPE_USER;
        }
    }
}
