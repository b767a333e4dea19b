/*
 * Runs a started background service that keeps the Gotye IM client listening and turns incoming
 * chat messages and group invitations into system notifications. onCreate sets up the shared
 * GotyeAPI and registers a delegate, and onStartCommand logs in when it receives the login action.
 * A received message is parked by sender name in pendingMsgs while the sender's details are
 * requested. Only when those details arrive is the nickname added and notify called, which either
 * suppresses the notification or shows it and posts a MessageNoticeEvent.
 */
package com.telrilio.videochat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeNotify;
import com.gotye.api.GotyeUser;
import com.telrilio.base.AppContext;
import com.telrilio.biz.event.MessageNoticeEvent;
import com.telrilio.biz.pojo.MessageNotice;
import com.telrilio.imchat.util.AppUtil;
import com.telrilio.videochat.activity.ChatPageActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GotyeService extends Service {

    /**
     * Scratch text shared by the delegate callbacks; the value that actually reaches a
     * notification travels through pendingMsgs.
     */
    String msg = null;
    /**
     * Latest summary text per sender name, waiting for that sender's details; onGetUserDetail
     * removes the entry, so each stored text is notified at most once.
     */
    private final Map<String, String> pendingMsgs = new HashMap<String, String>();
    private GotyeAPI api;
    /**
     * 登录action
     */
    public static final String ACTION_LOGIN = "gotyeim.login";

    public GotyeService() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = GotyeAPI.getInstance();
        api.init(getBaseContext(), "YOUR_GOTYE_APP_KEY");
        api.enableLog(false, true, false);
        api.beginReceiveOfflineMessage();
        // The delegate is added to the process-wide GotyeAPI singleton, so onDestroy must remove
        // it again.
        api.addListener(mDelegate);
    }

    @Override
    public int onStartCommand(Intent intent, int ignore, int startId) {
        // A sticky restart can deliver a null intent, in which case no login is attempted here.
        if (intent != null) {
            if (ACTION_LOGIN.equals(intent.getAction())) {
                String uid = intent.getStringExtra("uid");
                api.login(uid, null);
            }
        }
        return super.onStartCommand(intent,
                START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        Log.d("gotye_service", "onDestroy");
        // Removing the delegate first stops the singleton from calling into this destroyed
        // instance; the restarted service's onCreate registers a fresh one.
        GotyeAPI.getInstance().removeListener(mDelegate);
        Intent localIntent = new Intent();
        localIntent.setClass(this, GotyeService.class); // 销毁时重新启动Service
        this.startService(localIntent);
        super.onDestroy();
    }

    private void notify(String content, GotyeChatTarget user) {
        AppContext app = (AppContext) getApplication();
        String activityName = "com.telrilio.videochat.activity.ChatPageActivity";
        // Notifications are dropped when the chat page is in front and the sender matches
        // AppContext's current chat name, and whenever the call screen is in front.
        if (AppUtil.isTopActivity(getBaseContext(), activityName)) {
            //前台接受消息，且有im chat name 和接受userName相同，则为自己的会话
            if (app.getImChatName().equals(user.getName()))
                return;
        } else {
            activityName = "com.cyvabex.cloud.juscall.CallActivity";
            if (AppUtil.isTopActivity(getBaseContext(), activityName)) {
                // 通话界面在前台时不弹出通知
                if (app.getImChatName().equals(user.getName())) {
                    return;
                }
                return;
            }
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(GotyeService.this, ChatPageActivity.class);
        intent.putExtra("user", (GotyeUser) user);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose user extra is replaced by the latest sender.
        PendingIntent pendingIntent = PendingIntent.getActivity(GotyeService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                GotyeService.this);
        Notification notification = builder
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).build();
        // The sender name is parsed as the notification id, so sender "1001" gets id 1001 and its
        // next notification replaces the previous one.
        notificationManager.notify(Integer.parseInt(user.getName()), notification);
        MessageNotice msgNotice = new MessageNotice();
        MessageNoticeEvent event = new MessageNoticeEvent();
        // This is reached only after a notification is actually shown, because every suppressed
        // case returns earlier.
        EventBus.getDefault().post(event);
    }

    private GotyeDelegate mDelegate = new GotyeDelegate() {

        @Override
        public void onReceiveMessage(GotyeMessage message) {
            GotyeUser user = new GotyeUser(message.getSender().getName());
            // Non-text types get a fixed summary, and any unlisted type falls to the last branch
            // with the group-invitation wording.
            if (message.getType() == GotyeMessageType.GotyeMessageTypeText) {
                msg = message.getText();
            } else if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
                msg = "发来了一条图片消息";
            } else if (message.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
                msg = "发来了一条语音消息";
            } else if (message.getType() == GotyeMessageType.GotyeMessageTypeUserData) {
                msg = "发来了一条自定义消息";
            } else {
                msg = "发来了一条群邀请信息";
            }
            // If sender 1001 sends two texts before its details return, the second text overwrites
            // the first. The first details callback then notifies only the second text, and the
            // later callback finds no entry.
            pendingMsgs.put(user.getName(), msg);
            api.getUserDetail(user, true);
        }

        @Override
        public void onGetUserDetail(int ignore, GotyeUser user) {
            String pending = pendingMsgs.remove(user.getName());
            // Details fetched without a pending message have no entry and produce no notification.
            if (pending == null) {
                return;
            }
            String content = user.getNickname() + ":" + pending;
            GotyeService.this.notify(content, user);
            msg = null;
        }

        @Override
        public void onReceiveNotify(GotyeNotify notify) {
            String content = notify.getSender().getName() + "邀请您加入群[";
            // The group name is used when present, otherwise the group id: an empty name with id
            // 55 ends the text with "[55]".
            if (!TextUtils.isEmpty(notify.getFrom().getName())) {
                content = content + notify.getFrom().getName() + "]";
            } else {
                content = content + notify.getFrom().getId() + "]";
            }
            GotyeService.this.notify(content, notify.getSender());
        }
    };
}
