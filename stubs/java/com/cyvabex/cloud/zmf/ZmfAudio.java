/* Stand-in for the native media engine's audio part (not served by any registry). The simulation
 * has no audio: it only keeps which streams the app has started. */
package com.cyvabex.cloud.zmf;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class ZmfAudio {
    private static final Set<String> sInputs = new HashSet<String>();
    private static final Set<String> sOutputs = new HashSet<String>();

    private ZmfAudio() {
    }

    public static int initialize(Context context) {
        return 0;
    }

    public static void terminate() {
        sInputs.clear();
        sOutputs.clear();
    }

    public static int inputStart(String inputId, int sampleRate, int channels, int aecMode, int agcMode) {
        sInputs.add(inputId);
        return 0;
    }

    public static int inputStop(String inputId) {
        return sInputs.remove(inputId) ? 0 : 1;
    }

    public static int outputStart(String outputId, int sampleRate, int channels) {
        sOutputs.add(outputId);
        return 0;
    }

    public static int outputStop(String outputId) {
        return sOutputs.remove(outputId) ? 0 : 1;
    }
}
