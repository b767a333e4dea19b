/* Stand-in for the JCore SDK under JPush/JMessage (not served by any registry): keeps whether the
 * app's screens are in the foreground, in memory. */
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    private static boolean resumed;

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }
}
