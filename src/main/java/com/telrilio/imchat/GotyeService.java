/*
 * Background service that starts the Gotye chat client, logs in on request and turns incoming chat
 * messages into system notifications. onCreate initializes GotyeAPI and registers a
 * GotyeServiceDelegate, which fills lastMessage and later calls back into showNotification and
 * vibrate. lastMessage is the state they share: it is set when a message arrives and read when the
 * sender's details come back. onDestroy unregisters the delegate and starts the service again.
 */
package com.telrilio.imchat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeUser;
import com.telrilio.base.AppContext;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.event.MessageNoticeEvent;

import de.greenrobot.event.EventBus;

public class GotyeService extends Service {

    /**
     * Preview text of the latest incoming message that still awaits a notification; empty means
     * nothing is pending.
     */
    String lastMessage = "";
    /**
     * Used and then incremented as the PendingIntent request code, so each notification gets its
     * own PendingIntent.
     */
    int notificationCount = 0;

    Vibrator vibrator;

    public static final String ACTION_LOGIN = "gotyeim.login";
    AppContext appContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = (AppContext) getApplication();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        GotyeAPI
                .getInstance()
                .init(getBaseContext(),
                        "YOUR_GOTYE_APP_KEY");
        GotyeAPI.getInstance().enableLog(false, true, false);
        GotyeAPI.getInstance().beginReceiveOfflineMessage();
        // delegate is a field initializer, so it already exists when onCreate registers it.
        GotyeAPI.getInstance().addListener(delegate);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
           String action =  intent.getAction();
           // Only ACTION_LOGIN intents trigger a login; a missing uid extra becomes the string
           // "null" through the concatenation.
           if (ACTION_LOGIN.equals(action)) {
                String uid = intent.getStringExtra("uid");
                GotyeAPI.getInstance().login("" + uid, null);
           }
        }
        //数据刷新
        EventBus.getDefault().post(new MessageNoticeEvent());
        return super.onStartCommand(intent, 1, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.d("gotye_service", "onDestroy");
        GotyeAPI.getInstance().removeListener(delegate);
        // 重启service
        Intent intent_service = new Intent();
        intent_service.setClass(GotyeService.this, GotyeService.class);
        startService(intent_service);
        super.onDestroy();
    }

    public void showNotification(String notifyText, GotyeChatTarget target) {
        // Null or empty text shows nothing, which is how a cleared lastMessage suppresses a
        // notification.
        if (notifyText != null && !notifyText.equals("")) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            Intent i = new Intent(this, NotificationReceiver.class);
            // The target is cast to GotyeUser and sent as the user extra, which
            // NotificationReceiver reads to open the chat.
            i.putExtra("user", (GotyeUser) target);

            PendingIntent contentIntent = PendingIntent.getBroadcast(this,
                    notificationCount++, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(notifyText)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.drawable.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .build();

            // The sender name parsed as an integer is the notification id, so one sender's
            // notifications replace each other and NotificationReceiver can cancel by the same id.
            nm.notify(Integer.parseInt(target.getName()), notification);
            // Clearing lastMessage marks the pending text as delivered.
            lastMessage = "";

            EventBus.getDefault().post(new MessageNoticeEvent());
        }
    }

    public void vibrate() {
        if (vibrator != null) {
            // Starts at once, vibrates 300 ms, pauses 300 ms, vibrates 300 ms; -1 means no repeat.
            long[] pattern = {0, 300, 300, 300};
            vibrator.vibrate(pattern, -1);
        } else {
            // The Vibrator is fetched again when the lookup in onCreate gave null.
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            long[] pattern = {0, 300, 300, 300};
            vibrator.vibrate(pattern, -1);
        }
    }

    private GotyeDelegate delegate = new GotyeServiceDelegate(this);
}
