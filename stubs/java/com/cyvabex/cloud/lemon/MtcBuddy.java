/* Stand-in for the native video-call engine SDK (not served by any registry): buddy login info, as
 * far as this engine knows it (accounts that logged in through it). */
package com.cyvabex.cloud.lemon;

public final class MtcBuddy {

    private MtcBuddy() {
    }

    /**
     * Answers "MtcBuddyQueryLoginInfoOkNotification" for an account this engine has seen; for any
     * other there is nobody to ask (no network), so the query is not sent and FAILED is returned.
     */
    public static int Mtc_BuddyQueryLoginInfo(long cookie, String userUri, int type) {
        Integer status = MtcEngine.buddies.get(userUri);
        if (MtcEngine.state != MtcEngine.STATE_LOGINED || status == null) {
            return MtcEngine.FAILED;
        }
        MtcEngine.notify("MtcBuddyQueryLoginInfoOkNotification", MtcEngine.info(
                "UserUri", userUri, "Status", status, "MtcBuddyReasonKey", ""), (int) cookie);
        return MtcConstants.ZOK;
    }
}
