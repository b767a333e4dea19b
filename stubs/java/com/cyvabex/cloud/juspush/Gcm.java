/* Stand-in for the call engine's GCM push bridge (not served by any registry). The simulation has no
 * push service and no server to wake the app, so starting and stopping push do nothing. */
package com.cyvabex.cloud.juspush;

import android.content.Context;

public final class Gcm {

    private Gcm() {
    }

    public static void start(Context context, String senderId) {
    }

    public static void stop(Context context) {
    }
}
