/* Stand-in for the native video-call engine SDK (not served by any registry): the in-memory state
 * shared by the Mtc* classes of this plain simulation. There is no audio, video, network or remote
 * side; every notification is a local broadcast (LocalBroadcastManager) whose "extra_info" extra
 * holds a JSON string. */
package com.cyvabex.cloud.lemon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class MtcEngine {
    static final int FAILED = 1;

    static final int STATE_IDLE = 0;
    static final int STATE_LOGINING = 1;
    static final int STATE_LOGINED = 2;

    /** Buddy status values of the login-info query: 3 online, anything but 2 (away) is offline. */
    static final int BUDDY_ONLINE = 3;
    static final int BUDDY_OFFLINE = 0;

    static Context context;
    static int state = STATE_IDLE;
    /** The account being logged in, or logged in. */
    static String user;
    /** Login status, by user uri, of every account that logged in through this engine. */
    static final Map<String, Integer> buddies = new HashMap<String, Integer>();
    static final Map<Integer, Call> calls = new HashMap<Integer, Call>();
    static int nextCallId = 1;

    static final class Call {
        int id;
        String peerUri;
        String peerDisplayName;
        String userData;
        String serverCallId;
        String sipCallId;
        boolean video;
        boolean ended;
        String recordPath;
    }

    private MtcEngine() {
    }

    /** Ends a login attempt: an empty code fails it, any other code completes it. */
    static int finishLogin(String code) {
        if (state != STATE_LOGINING) {
            return FAILED;
        }
        if (code == null || code.length() == 0) {
            state = STATE_IDLE;
            notify("MtcLoginDidFailNotification", null);
            return MtcConstants.ZOK;
        }
        state = STATE_LOGINED;
        MtcProvDb.Mtc_ProvDbSetCurProfUser(user);
        buddies.put(MtcUser.Mtc_UserFormUri(3, user), BUDDY_ONLINE);
        notify("MtcLoginOkNotification", null);
        return MtcConstants.ZOK;
    }

    static JSONObject info(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    static void notify(String name, JSONObject info) {
        notify(name, info, -1);
    }

    static void notify(String name, JSONObject info, int cookie) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(name);
        if (info != null) {
            intent.putExtra("extra_info", info.toString());
        }
        intent.putExtra("extra_cookie", cookie);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
