/*
 * Stand-in for the Umeng share SDK (not served by any registry): the Weibo callback screen. No
 * Weibo share is ever started, so it has nothing to deliver and closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
