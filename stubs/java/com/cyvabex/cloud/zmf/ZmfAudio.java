/* Stand-in for the native media engine's audio part (not served by any registry). The simulation
 * has no audio. */
package com.cyvabex.cloud.zmf;

import android.content.Context;

public final class ZmfAudio {

    private ZmfAudio() {
    }

    public static int initialize(Context context) {
        return 0;
    }

    public static void terminate() {
    }
}
