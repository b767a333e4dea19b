package com.cyvabex.cloud.juscall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.telrilio.base.AppContext;
import com.telrilio.base.utils.LogUtil;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcConstants;

import org.json.JSONObject;

/**
 * Places the app's calls through the call engine and opens the call activity for them. call keeps
 * the call pending and opens the activity with the call's extras; the activity hands itself over
 * with attach, which places the call, so every notification of that call reaches it through
 * Callback. term ends the call. isCalling is true from call until the call has ended.
 */
public class MtcCallDelegate {

    public interface Callback {
        void mtcCallDelegateOutgoing(int theCall);

        void mtcCallDelegateAlerted(int theCall, int extra);

        void mtcCallDelegateTermed(int theCall, int dwStatCode, String reason);
    }

    public static final String EXTRA_PEER_URI = "peer_uri";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_PEER_DISPLAY_NAME = "peer_display_name";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_USER_DATA = "user_data";

    private static Class<?> sCallActivityClass;
    private static Callback sCallback;
    private static Intent sPendingCall;
    private static int sCallId = MtcConstants.INVALIDID;
    private static boolean sCalling;
    private static BroadcastReceiver sReceiver;

    public static void setCallActivityClass(Class<?> clazz) {
        sCallActivityClass = clazz;
    }

    public static Class<?> getsCallActivityClass() {
        return sCallActivityClass;
    }

    public static boolean isCalling() {
        return sCalling;
    }

    /**
     * Opens the call activity for a call to peerUri; false while another call is under way or
     * when no call activity is set.
     */
    public static boolean call(String peerUri, String displayName, String peerDisplayName,
                               boolean video, String userData) {
        if (sCalling || sCallActivityClass == null) {
            return false;
        }
        Context context = AppContext.getAppContext();
        registerReceiver(context);
        Intent intent = new Intent(context, sCallActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PEER_URI, peerUri);
        intent.putExtra(EXTRA_DISPLAY_NAME, displayName);
        intent.putExtra(EXTRA_PEER_DISPLAY_NAME, peerDisplayName);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_USER_DATA, userData);
        sPendingCall = intent;
        sCalling = true;
        context.startActivity(intent);
        return true;
    }

    /**
     * Called by the call activity once it can take notifications; places the pending call and
     * returns its id, INVALIDID when the engine refuses it (the call is then over).
     */
    public static int attach(Callback callback) {
        sCallback = callback;
        if (sPendingCall != null) {
            Intent intent = sPendingCall;
            sPendingCall = null;
            sCallId = MtcCall.Mtc_Call(intent.getStringExtra(EXTRA_PEER_URI),
                    intent.getStringExtra(EXTRA_PEER_DISPLAY_NAME),
                    intent.getBooleanExtra(EXTRA_VIDEO, false),
                    intent.getStringExtra(EXTRA_USER_DATA));
            if (sCallId == MtcConstants.INVALIDID) {
                sCalling = false;
            }
        }
        return sCallId;
    }

    /**
     * Ends the current call; Callback.mtcCallDelegateTermed follows. 1000 is the status code of a
     * normal end.
     */
    public static void term() {
        sPendingCall = null;
        if (sCallId != MtcConstants.INVALIDID) {
            MtcCall.Mtc_CallTerm(sCallId, 1000, "");
        } else {
            sCalling = false;
            sCallback = null;
        }
    }

    private static void registerReceiver(Context context) {
        if (sReceiver != null) {
            return;
        }
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                JSONObject info;
                try {
                    info = new JSONObject(intent.getStringExtra("extra_info"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                int callId = info.optInt("MtcCallIdKey", MtcConstants.INVALIDID);
                if (callId != sCallId) {
                    return;
                }
                Callback callback = sCallback;
                String action = intent.getAction();
                LogUtil.d("MtcCallDelegate", action + " call:" + callId);
                if ("MtcCallOutgoingNotification".equals(action)) {
                    if (callback != null) {
                        callback.mtcCallDelegateOutgoing(callId);
                    }
                } else if ("MtcCallAlertedNotification".equals(action)) {
                    if (callback != null) {
                        callback.mtcCallDelegateAlerted(callId, info.optInt("MtcCallAlertTypeKey"));
                    }
                } else if ("MtcCallDidTermNotification".equals(action)) {
                    sCallId = MtcConstants.INVALIDID;
                    sCalling = false;
                    sCallback = null;
                    if (callback != null) {
                        callback.mtcCallDelegateTermed(callId, info.optInt("MtcCallStatusCodeKey"),
                                info.optString("MtcCallDescriptionKey"));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("MtcCallOutgoingNotification");
        filter.addAction("MtcCallAlertedNotification");
        filter.addAction("MtcCallDidTermNotification");
        LocalBroadcastManager.getInstance(context).registerReceiver(sReceiver, filter);
    }
}
