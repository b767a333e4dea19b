/* Stand-in for the JPush SDK (not served by any registry): keeps the push state in memory
 * (initialised, in the foreground, the device's tags). No network. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean debug;
    private static Context context;
    private static boolean resumed;
    private static Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void onResume(Context ctx) {
        resumed = true;
    }

    public static void onPause(Context ctx) {
        resumed = false;
    }

    /** Replaces the device's tags; the sequence number is the caller's own request id. */
    public static void setTags(Context ctx, int sequence, Set<String> newTags) {
        tags = new HashSet<>(newTags);
    }
}
