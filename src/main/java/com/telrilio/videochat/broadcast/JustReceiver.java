/*
 * Broadcast receiver that logs every delivery and logs the app out when the intent's action equals
 * MtcLogoutedNotification; any other action is only logged.
 */
package com.telrilio.videochat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrilio.base.utils.LogUtil;
import com.telrilio.videochat.util.IshowUtil;

public class JustReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("onReceive ---cyvabex");
        if(intent.getAction().equals("MtcLogoutedNotification")) {
            LogUtil.d("onReceive MtcLogoutedNotification -- logout");
            IshowUtil.logout(context);
        }
    }
}
