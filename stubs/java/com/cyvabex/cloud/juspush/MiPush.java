/* Stand-in for the call engine's Xiaomi push bridge (not served by any registry). The simulation has
 * no push service and no server to wake the app, so starting and registering push do nothing. */
package com.cyvabex.cloud.juspush;

import android.content.Context;

public final class MiPush {

    private MiPush() {
    }

    public static void start(Context context, String appId, String appKey) {
    }

    public static void register(Context context, String regId) {
    }
}
