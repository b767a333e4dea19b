/* Stand-in for the native video-call engine SDK (not served by any registry): user uris. */
package com.cyvabex.cloud.lemon;

public final class MtcUser {

    private MtcUser() {
    }

    /** The app only forms user-name uris (type 3); the id stays last, so the uid after "_" can be read back. */
    public static String Mtc_UserFormUri(int type, String id) {
        return "username:" + id;
    }
}
