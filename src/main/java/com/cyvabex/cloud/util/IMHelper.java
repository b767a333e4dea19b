/*
 * The shared instance binds to one call at a time. Its receiver takes the id of a talking call
 * with the given peer and passes that call's page data to the callback. It drops the id when the
 * call ends, and until a call is bound onSendInfoPage sends nothing.
 */
package com.cyvabex.cloud.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcConstants;

import org.json.JSONObject;

/**
 * Keeps the courseware page in step between the two sides of a call: the page shown by one side
 * goes to the other as call data named "page", and a received page is handed to IMCallBack.gotoPage.
 * onCreate binds it to the talking call with the given peer; onDestroy lets it go.
 */
public class IMHelper {

    public interface IMCallBack {
        void gotoPage(int page);
    }

    private static final String DATA_NAME_PAGE = "page";

    private static IMHelper instance;

    private IMCallBack callback;
    private Context context;
    private String peer;
    /**
     * INVALIDID means no bound call; the receiver sets it, and the call's end and onDestroy clear
     * it.
     */
    private int callId = MtcConstants.INVALIDID;

    public static IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    public void setCallback(IMCallBack callback) {
        this.callback = callback;
    }

    public void onCreate(Context context, String peer) {
        this.context = context.getApplicationContext();
        this.peer = peer;
        IntentFilter filter = new IntentFilter("MtcCallTalkingNotification");
        filter.addAction("MtcCallStreamDataReceivedNotification");
        filter.addAction("MtcCallDidTermNotification");
        filter.addAction("MtcCallTermedNotification");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
    }

    public void onDestroy() {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        callId = MtcConstants.INVALIDID;
    }

    public void onSendInfoPage(int page) {
        if (callId != MtcConstants.INVALIDID) {
            // Sends the page as text, for example page 3 as "3", under the name "page"; nothing is
            // sent before a talking call with the peer is seen.
            MtcCall.Mtc_CallSendStreamData(callId, true, DATA_NAME_PAGE, String.valueOf(page));
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                JSONObject info = new JSONObject(intent.getStringExtra("extra_info"));
                // A notification without a call id throws here and is dropped by the catch below.
                int id = info.getInt("MtcCallIdKey");
                String action = intent.getAction();
                if ("MtcCallTalkingNotification".equals(action)) {
                    // Any talking call whose peer name equals the given peer becomes the bound
                    // call; talking calls with other peers leave it unchanged.
                    if (peer != null && peer.equals(MtcCall.Mtc_CallGetPeerName(id))) {
                        callId = id;
                    }
                } else if (id != callId) {
                    return;
                } else if ("MtcCallStreamDataReceivedNotification".equals(action)) {
                    if (DATA_NAME_PAGE.equals(info.getString("MtcCallDataNameKey")) && callback != null) {
                        // A value that is not a whole number makes parseInt throw, and that page
                        // is skipped.
                        callback.gotoPage(Integer.parseInt(info.getString("MtcCallDataValueKey")));
                    }
                } else {
                    // Either end notification unbinds the call, so later pages are neither sent
                    // nor handed on.
                    callId = MtcConstants.INVALIDID;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
