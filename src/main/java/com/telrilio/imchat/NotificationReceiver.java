/*
 * Handles a tap on a chat notification built by GotyeService, reading the GotyeUser from the user
 * extra. It looks through up to 100 running tasks for the first one whose top activity is in this
 * app's package. Depending on that top activity and the current chat partner, it either brings the
 * task forward or opens ChatPageActivity for the sender. It then cancels the notification whose id
 * is the sender name parsed as an integer.
 */
package com.telrilio.imchat;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gotye.api.GotyeUser;
import com.telrilio.base.AppContext;
import com.telrilio.imchat.activity.ChatPageActivity;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION = "com.telrilio.imchat.action.notification";

    AppContext appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        GotyeUser gotyeUser = (GotyeUser) intent.getSerializableExtra("user");
        appContext = (AppContext)context.getApplicationContext();

        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);

        String topActivity = null;
        for (ActivityManager.RunningTaskInfo ti : list) {
            if (ti.topActivity.getPackageName().equals(context.getApplicationContext().getPackageName())) {
                topActivity = ti.topActivity.getClassName();
                // When the sender is the chat partner from getImChatName and one of the two call
                // screens is on top, that task is moved to the front instead of opening a chat
                // page.
                if (appContext.getImChatName().equals(gotyeUser.getName())) {
                    if (topActivity.equals("com.telrilio.videochat.teacher.activity.CallTeacherActivity") || topActivity.equals("com.telrilio.videochat.activity.CallJustActivity")) {
                        am.moveTaskToFront(ti.id, 0);
                    } else {
                        Intent i = new Intent(context, ChatPageActivity.class);
                        i.putExtra("user", gotyeUser);
                        i.putExtra("userNickname", gotyeUser.getNickname());
                        // NEW_TASK is needed because a receiver's context is not an activity;
                        // SINGLE_TOP reuses a ChatPageActivity already on top.
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } else {
                    Intent i = new Intent(context, ChatPageActivity.class);
                    i.putExtra("user", gotyeUser);
                    i.putExtra("userNickname", gotyeUser.getNickname());
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                // Only the first matching task is handled; if none matches, a chat page is
                // opened below.
                break;
            }
        }
        if (topActivity == null && gotyeUser != null) {
            Intent i = new Intent(context, ChatPageActivity.class);
            i.putExtra("user", gotyeUser);
            i.putExtra("userNickname", gotyeUser.getNickname());
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        if (gotyeUser == null || gotyeUser.getName().equals("")) {
            return;
        } else {
            NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(Integer.parseInt(gotyeUser.getName()));
        }
    }
}
