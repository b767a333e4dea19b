/* Stand-in for the old Gotye IM SDK (not served by any registry): an in-memory IM for one process.
 * Users log in by name; a sent message goes into the message lists of both users (per chat target),
 * counts unread for the receiver unless that session is active, and reaches the listeners when the
 * receiver is the logged-in user. Listener callbacks run on the main looper. No network. */
package com.gotye.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class GotyeAPI {

    private static final GotyeAPI INSTANCE = new GotyeAPI();

    private final Map<String, GotyeUser> users = new HashMap<>();
    /** Owner name -> (target name -> messages, oldest first). */
    private final Map<String, Map<String, List<GotyeMessage>>> messages = new HashMap<>();
    /** Owner name -> (target name -> unread count). */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    /** Target name -> how many of the newest messages getMessageList shows. */
    private final Map<String, Integer> shown = new HashMap<>();
    private final Set<String> topSessions = new HashSet<>();
    private final List<GotyeDelegate> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    private GotyeUser loginUser;
    private String activeSession;
    private int readIncrement = 10;

    public static GotyeAPI getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
        appKey = key;
    }

    public void enableLog(boolean console, boolean file, boolean network) {
    }

    /** Messages received while logged out already sit in the message lists, so nothing is fetched. */
    public void beginReceiveOfflineMessage() {
    }

    public synchronized int login(String name, String password) {
        loginUser = user(name);
        return 0;
    }

    /** 1 when a user is logged in, 0 otherwise. */
    public synchronized int isOnline() {
        return loginUser != null ? 1 : 0;
    }

    public synchronized GotyeUser getLoginUser() {
        return loginUser;
    }

    /** The stored user of this name; with forceRequest the listeners also get onGetUserDetail. */
    public synchronized GotyeUser getUserDetail(GotyeChatTarget target, boolean forceRequest) {
        final GotyeUser user = user(target.getName());
        if (forceRequest) {
            callBack(new Callback() {
                public void on(GotyeDelegate delegate) {
                    delegate.onGetUserDetail(0, user);
                }
            });
        }
        return user;
    }

    public void addListener(GotyeDelegate delegate) {
        if (!listeners.contains(delegate)) {
            listeners.add(delegate);
        }
    }

    public void removeListener(GotyeDelegate delegate) {
        listeners.remove(delegate);
    }

    /** Marks the session on screen: its messages count no unread, and its unread count is cleared. */
    public synchronized void activeSession(GotyeChatTarget target) {
        if (target == null || loginUser == null) {
            return;
        }
        activeSession = target.getName();
        unreadOf(loginUser.getName()).remove(target.getName());
    }

    public synchronized void deactiveSession(GotyeChatTarget target) {
        if (target != null && target.getName().equals(activeSession)) {
            activeSession = null;
        }
        if (target != null) {
            shown.remove(target.getName());
        }
    }

    public synchronized void markSessionIsTop(GotyeChatTarget target, boolean top) {
        if (top) {
            topSessions.add(target.getName());
        } else {
            topSessions.remove(target.getName());
        }
    }

    public synchronized int getUnreadMessageCount(GotyeChatTarget target) {
        if (loginUser == null) {
            return 0;
        }
        Integer count = unreadOf(loginUser.getName()).get(target.getName());
        return count == null ? 0 : count;
    }

    public synchronized GotyeMessage getLastMessage(GotyeChatTarget target) {
        List<GotyeMessage> list = listOf(target);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The newest messages with this target, oldest first; each call with more=true shows one page more. */
    public synchronized List<GotyeMessage> getMessageList(GotyeChatTarget target, boolean more) {
        List<GotyeMessage> list = listOf(target);
        if (list == null) {
            return new ArrayList<>();
        }
        Integer count = shown.get(target.getName());
        int n = count == null ? 0 : count;
        if (more || n == 0) {
            n += readIncrement;
            shown.put(target.getName(), n);
        }
        return new ArrayList<>(list.subList(Math.max(0, list.size() - n), list.size()));
    }

    public synchronized void setMessageReadIncrement(int increment) {
        readIncrement = increment;
    }

    /** Messages are kept in memory, so there is nothing to request from a server. */
    public void setMessageRequestIncrement(int increment) {
    }

    public synchronized void sendMessage(final GotyeMessage message) {
        String from = message.getSender().getName();
        String to = message.getReceiver().getName();
        messagesOf(from, to).add(message);
        if (!from.equals(to)) {
            messagesOf(to, from).add(message);
        }
        boolean online = loginUser != null && loginUser.getName().equals(to);
        if (!(online && from.equals(activeSession))) {
            Map<String, Integer> counts = unreadOf(to);
            Integer count = counts.get(from);
            counts.put(from, count == null ? 1 : count + 1);
        }
        message.status = GotyeMessageStatus.GotyeMessageStatusSent;
        callBack(new Callback() {
            public void on(GotyeDelegate delegate) {
                delegate.onSendMessage(0, message);
            }
        });
        if (online) {
            callBack(new Callback() {
                public void on(GotyeDelegate delegate) {
                    delegate.onReceiveMessage(message);
                }
            });
        }
    }

    /** Media are local files already, so a download only reports the media as ready. */
    public void downloadMedia(final GotyeMedia media) {
        callBack(new Callback() {
            public void on(GotyeDelegate delegate) {
                delegate.onDownloadMedia(0, media);
            }
        });
    }

    public void downloadMediaInMessage(GotyeMessage message) {
        if (message.getMedia() != null) {
            downloadMedia(message.getMedia());
        }
    }

    private List<GotyeMessage> listOf(GotyeChatTarget target) {
        if (loginUser == null || target == null) {
            return null;
        }
        Map<String, List<GotyeMessage>> sessions = messages.get(loginUser.getName());
        return sessions == null ? null : sessions.get(target.getName());
    }

    private List<GotyeMessage> messagesOf(String owner, String target) {
        Map<String, List<GotyeMessage>> sessions = messages.get(owner);
        if (sessions == null) {
            sessions = new LinkedHashMap<>();
            messages.put(owner, sessions);
        }
        List<GotyeMessage> list = sessions.get(target);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(target, list);
        }
        return list;
    }

    private Map<String, Integer> unreadOf(String owner) {
        Map<String, Integer> counts = unread.get(owner);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(owner, counts);
        }
        return counts;
    }

    private GotyeUser user(String name) {
        GotyeUser user = users.get(name);
        if (user == null) {
            user = new GotyeUser(name);
            users.put(name, user);
        }
        return user;
    }

    private interface Callback {
        void on(GotyeDelegate delegate);
    }

    private void callBack(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GotyeDelegate delegate : listeners) {
                    callback.on(delegate);
                }
            }
        });
    }
}
