/* Stand-in for the native video-call engine SDK (not served by any registry): the profile database,
 * kept in memory: the user of the current profile. */
package com.cyvabex.cloud.lemon;

public final class MtcProvDb {
    private static String sCurProfUser;

    private MtcProvDb() {
    }

    public static String Mtc_ProvDbGetCurProfUser() {
        return sCurProfUser;
    }

    public static int Mtc_ProvDbSetCurProfUser(String user) {
        sCurProfUser = user;
        return MtcConstants.ZOK;
    }
}
