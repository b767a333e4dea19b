/* Stand-in for the native video-call engine SDK (not served by any registry): the ids of a call. */
package com.cyvabex.cloud.lemon;

public final class MtcCallExt {

    private MtcCallExt() {
    }

    public static String Mtc_CallGetServerCallId(int call) {
        MtcEngine.Call c = MtcCall.get(call);
        return c != null ? c.serverCallId : null;
    }

    public static String Mtc_CallGetSipCallId(int call) {
        MtcEngine.Call c = MtcCall.get(call);
        return c != null ? c.sipCallId : null;
    }
}
