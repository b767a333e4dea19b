/* Stand-in for the native video-call engine SDK (not served by any registry): authorization of the
 * login in progress. */
package com.cyvabex.cloud.lemon;

public final class MtcUe {

    private MtcUe() {
    }

    /** Completes the login in progress; an empty code makes it fail. */
    public static int Mtc_UePromptAuthCode(String code) {
        return MtcEngine.finishLogin(code);
    }

    /** The simulation's authorization never expires, so there is nothing to refresh. */
    public static int Mtc_UeRefreshAuth() {
        return MtcEngine.state == MtcEngine.STATE_LOGINED ? MtcConstants.ZOK : MtcEngine.FAILED;
    }
}
