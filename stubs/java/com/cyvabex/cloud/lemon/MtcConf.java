/* Stand-in for the native video-call engine SDK (not served by any registry): conferences. This
 * simulation has no way to join one, so there is never a conference to send data to. */
package com.cyvabex.cloud.lemon;

public final class MtcConf {

    private MtcConf() {
    }

    public static int Mtc_ConfSendData(int conf, String toUser, String name, String content) {
        return MtcEngine.FAILED;
    }
}
