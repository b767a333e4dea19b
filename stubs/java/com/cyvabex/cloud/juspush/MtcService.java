/* Stand-in for the call engine's keep-alive service (not served by any registry). The simulation has
 * no connection to keep alive, so the service only runs while started. */
package com.cyvabex.cloud.juspush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MtcService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
