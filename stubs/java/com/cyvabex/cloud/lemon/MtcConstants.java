/* Stand-in for the native video-call engine SDK (not served by any registry): the result codes the
 * app compares with. */
package com.cyvabex.cloud.lemon;

public final class MtcConstants {
    public static final int ZOK = 0;
    public static final int INVALIDID = -1;

    private MtcConstants() {
    }
}
