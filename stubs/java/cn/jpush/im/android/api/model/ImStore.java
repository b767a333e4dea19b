/* Stand-in for the JMessage IM SDK (not served by any registry): the in-memory IM service behind
 * JMessageClient. One static store per process keeps accounts with passwords, profiles and every
 * user's conversations; sending puts a copy into the receiver's conversation with the sender.
 * Callbacks and events are delivered on the main looper. Error codes 801003 (user not registered),
 * 801004 (wrong password) and 898001 (user exists) are the SDK's; 871300 (not logged in) and
 * 871311 (avatar file unreadable) are this stand-in's own. No network. */
package cn.jpush.im.android.api.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImStore {

    private static final String TAG = "JMessage";
    private static final String ACTION_NOTIFICATION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static final String CHANNEL_ID = "jmessage";

    /**
     * Accounts, profiles and conversations exist only in these static maps, so they vanish when
     * the process ends, unlike the SDK, whose accounts live on the JMessage server and survive a
     * restart or reinstall.
     */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** Owner user name -> (target user name -> conversation), in creation order. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private static Context context;
    private static String appKey = "";
    private static boolean debug;
    private static int notificationFlag = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
            | Notification.DEFAULT_LIGHTS;
    /** User name of the logged-in account, null when logged out. */
    private static String me;
    /** Target of the conversation the user has open, null when none. */
    private static String chatting;

    private ImStore() {
    }

    static int nextId() {
        return ids.incrementAndGet();
    }

    /** Keeps the context, reads the app key from the manifest meta-data, listens for notification taps. */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("JPUSH_APPKEY") != null) {
                appKey = info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        BroadcastReceiver clickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message = findMessage(intent.getStringExtra("owner"), intent.getStringExtra("target"),
                        intent.getIntExtra("id", 0));
                if (message != null) {
                    EventBus.getDefault().post(new NotificationClickEvent(message));
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_NOTIFICATION_CLICK);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(clickReceiver, filter);
        }
    }

    public static synchronized void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static synchronized void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static synchronized void register(String userName, String password, BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            answer(callback, 898001, "user exist");
            return;
        }
        passwords.put(userName, password);
        user(userName);
        answer(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            answer(callback, 801003, "user not registered");
            return;
        }
        if (!TextUtils.equals(passwords.get(userName), password)) {
            answer(callback, 801004, "invalid password");
            return;
        }
        me = userName;
        chatting = null;
        answer(callback, 0, "Success");
        // Messages that arrived while logged out are announced after the login answer.
        for (Conversation conversation : conversationsOf(me).values()) {
            if (conversation.hasOfflineMessages) {
                conversation.hasOfflineMessages = false;
                postEvent(new OfflineMessageEvent(conversation));
            }
        }
    }

    public static synchronized UserInfo getMyInfo() {
        return me == null ? null : users.get(me);
    }

    /** Saves the nickname of the given profile to the logged-in account. */
    public static synchronized void updateMyNickname(UserInfo info, BasicCallback callback) {
        if (me == null) {
            answer(callback, 871300, "user not login");
            return;
        }
        users.get(me).setNickname(info.getNickname());
        answer(callback, 0, "Success");
    }

    /** Stores a copy of the file as the logged-in user's avatar (the SDK would upload it). */
    public static synchronized void updateUserAvatar(File file, BasicCallback callback) {
        if (me == null) {
            answer(callback, 871300, "user not login");
            return;
        }
        File dir = new File(context.getFilesDir(), "jmessage");
        dir.mkdirs();
        File stored = new File(dir, "avatar_" + me + "_" + System.currentTimeMillis());
        try {
            copy(file, stored);
        } catch (IOException e) {
            answer(callback, 871311, "avatar file unreadable: " + e.getMessage());
            return;
        }
        users.get(me).setAvatar(stored.getAbsolutePath());
        answer(callback, 0, "Success");
    }

    public static synchronized void enterSingleConversation(String userName) {
        chatting = userName;
    }

    public static synchronized void exitConversation() {
        chatting = null;
    }

    public static synchronized List<Conversation> getConversationList() {
        return me == null ? null : new ArrayList<>(conversationsOf(me).values());
    }

    public static synchronized Conversation getSingleConversation(String userName) {
        return me == null ? null : conversationsOf(me).get(userName);
    }

    static synchronized Conversation createSingleConversation(String userName, String targetAppKey) {
        if (me == null || userName == null) {
            return null;
        }
        Conversation conversation = conversationsOf(me).get(userName);
        if (conversation == null) {
            conversation = new Conversation(users.get(me), user(userName),
                    targetAppKey != null ? targetAppKey : appKey);
            conversationsOf(me).put(userName, conversation);
        }
        return conversation;
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return me != null && conversationsOf(me).remove(userName) != null;
    }

    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (me != null) {
            for (Conversation conversation : conversationsOf(me).values()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /**
     * Delivers a message made by Conversation.createSendMessage: the receiver gets its own copy in
     * its conversation with the sender, counted unread unless the receiver is logged in and has that
     * conversation open. A logged-in receiver gets a MessageEvent, plus a notification when the
     * conversation is not open; otherwise the copy waits as an offline message.
     */
    public static synchronized void sendMessage(Message message) {
        UserInfo from = message.from;
        UserInfo to = (UserInfo) message.getTargetInfo();
        Map<String, Conversation> inbox = conversationsOf(to.getUserName());
        Conversation conversation = inbox.get(from.getUserName());
        if (conversation == null) {
            conversation = new Conversation(to, from, from.getAppKey());
            inbox.put(from.getUserName(), conversation);
        }
        Message received = new Message(nextId(), message.getContent(), MessageDirect.receive, from, from,
                System.currentTimeMillis());
        // A receiver counts as online only if it is the one account logged in within this process,
        // so two users can exchange messages only inside a single app process; the SDK's server
        // delivers to the receiver on any device.
        boolean online = to.getUserName().equals(me);
        boolean open = online && from.getUserName().equals(chatting);
        conversation.addReceived(received, !open);
        if (debug) {
            Log.d(TAG, "message " + message.getId() + " from " + from.getUserName() + " to " + to.getUserName());
        }
        if (!online) {
            conversation.hasOfflineMessages = true;
            return;
        }
        postEvent(new MessageEvent(received));
        if (!open) {
            showNotification(received);
        }
    }

    private static Message findMessage(String owner, String target, int messageId) {
        synchronized (ImStore.class) {
            if (owner == null || !owner.equals(me)) {
                return null;
            }
            Conversation conversation = conversationsOf(owner).get(target);
            return conversation == null ? null : conversation.findMessage(messageId);
        }
    }

    private static void showNotification(Message message) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        UserInfo from = message.from;
        String title = TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
        String text = message.getContent() instanceof TextContent
                ? ((TextContent) message.getContent()).getText() : "[图片]";
        Intent click = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(context.getPackageName())
                .putExtra("owner", me).putExtra("target", from.getUserName()).putExtra("id", message.getId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getBroadcast(context, message.getId(), click, flags))
                .setAutoCancel(true)
                .setDefaults(notificationFlag);
        manager.notify(from.getUserName().hashCode(), builder.build());
    }

    private static UserInfo user(String userName) {
        UserInfo info = users.get(userName);
        if (info == null) {
            info = new UserInfo(userName, appKey);
            users.put(userName, info);
        }
        return info;
    }

    private static Map<String, Conversation> conversationsOf(String userName) {
        Map<String, Conversation> map = conversations.get(userName);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userName, map);
        }
        return map;
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Answers a callback on the main looper, as the SDK calls back. */
    private static void answer(final BasicCallback callback, final int code, final String text) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, text);
            }
        });
    }

    private static void postEvent(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
