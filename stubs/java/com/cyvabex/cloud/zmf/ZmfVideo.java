/* Stand-in for the native media engine's video part (not served by any registry). The simulation
 * has no video: a render added for a source draws nothing. */
package com.cyvabex.cloud.zmf;

import android.content.Context;

public final class ZmfVideo {

    private ZmfVideo() {
    }

    public static int initialize(Context context) {
        return 0;
    }

    public static void terminate() {
    }

    public static int renderAdd(Object render, String sourceId, int zOrder, int mode) {
        return 0;
    }
}
