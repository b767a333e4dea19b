/* Stand-in for the native video-call engine SDK (not served by any registry): start, login and
 * logout of the plain simulation. A login asks the app for an authorization code through
 * "MtcUeAuthorizationRequireNotification"; MtcUe.Mtc_UePromptAuthCode then completes it. */
package com.cyvabex.cloud.lemon;

import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public final class MtcApi {

    private MtcApi() {
    }

    public static boolean init(Context context, JSONObject options) {
        MtcEngine.context = context.getApplicationContext();
        return true;
    }

    /**
     * False before init, for an empty user, or while an account is logged in (log out first).
     * The options (app key, server, password) have no use without a network.
     */
    public static boolean login(String user, JSONObject options) {
        if (MtcEngine.context == null || user == null || user.length() == 0
                || MtcEngine.state == MtcEngine.STATE_LOGINED) {
            return false;
        }
        MtcEngine.state = MtcEngine.STATE_LOGINING;
        MtcEngine.user = user;
        MtcEngine.notify("MtcUeAuthorizationRequireNotification", MtcEngine.info(
                "MtcUeUriKey", MtcUser.Mtc_UserFormUri(3, user),
                "MtcUeAuthNonceKey", UUID.randomUUID().toString()));
        return true;
    }

    public static int loginPassword(String password) {
        return MtcEngine.finishLogin(password);
    }

    /** Ends the open calls, then reports "MtcDidLogoutNotification". */
    public static int logout() {
        if (MtcEngine.state == MtcEngine.STATE_IDLE) {
            return MtcEngine.FAILED;
        }
        for (MtcEngine.Call call : new ArrayList<MtcEngine.Call>(MtcEngine.calls.values())) {
            MtcCall.Mtc_CallTerm(call.id, 1000, "logout");
        }
        if (MtcEngine.state == MtcEngine.STATE_LOGINED) {
            MtcEngine.buddies.put(MtcUser.Mtc_UserFormUri(3, MtcEngine.user), MtcEngine.BUDDY_OFFLINE);
        }
        MtcEngine.state = MtcEngine.STATE_IDLE;
        MtcEngine.notify("MtcDidLogoutNotification", null);
        return MtcConstants.ZOK;
    }

    public static void destroy() {
        MtcEngine.state = MtcEngine.STATE_IDLE;
        MtcEngine.calls.clear();
        MtcEngine.context = null;
    }
}
