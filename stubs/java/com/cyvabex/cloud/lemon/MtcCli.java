/* Stand-in for the native video-call engine SDK (not served by any registry): client state. */
package com.cyvabex.cloud.lemon;

public final class MtcCli {

    private MtcCli() {
    }

    /** 0 logged out, 1 logging in, 2 logged in. */
    public static int Mtc_CliGetState() {
        return MtcEngine.state;
    }

    /** There is no connection to move to the new network. */
    public static int Mtc_CliNetworkChanged(int type) {
        return MtcConstants.ZOK;
    }

    public static int Mtc_CliRefresh() {
        return MtcEngine.state == MtcEngine.STATE_LOGINED ? MtcConstants.ZOK : MtcEngine.FAILED;
    }

    public static int Mtc_CliWakeup(boolean wakeup) {
        return MtcEngine.state == MtcEngine.STATE_LOGINED ? MtcConstants.ZOK : MtcEngine.FAILED;
    }
}
