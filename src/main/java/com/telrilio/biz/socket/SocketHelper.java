package com.telrilio.biz.socket;

import android.os.Handler;

import com.telrilio.base.Env;
import com.telrilio.base.utils.LogUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Call status channel to the app server: a WebSocket to "/socket" on Env SERVER_HOST. The call
 * screen sends the create/start/end messages, the call states and a heartbeat through it. Text the
 * server sends back is handed to the handler given to connect (what 0, obj the text). Messages
 * sent before the connection is open wait for it; when the server cannot be reached they are
 * dropped and the failure is only logged.
 */
public class SocketHelper {

    private static final String TAG = "SocketHelper";
    private static final int MSG_RECEIVED = 0;

    private static OkHttpClient client;

    private WebSocket webSocket;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void connect(final Handler handler) {
        HttpUrl url = HttpUrl.parse(Env.getEnv().SERVER_HOST).resolve("/socket");
        Request request = new Request.Builder().url(url).build();
        webSocket = getClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handler.obtainMessage(MSG_RECEIVED, text).sendToTarget();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LogUtil.d(TAG, "socket failed: " + t);
            }
        });
    }

    public void sendMessage(String message) {
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    /**
     * Says goodbye: a normal close of the connection once the queued messages are sent.
     */
    public void sendBye() {
        if (webSocket != null) {
            webSocket.close(1000, "bye");
        }
    }

    /**
     * Drops the connection at once.
     */
    public void close() {
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
        }
    }
}
