/*
 * Stand-in for the Umeng share SDK (not served by any registry): the WeChat callback screen. No
 * WeChat share is ever started, so it has nothing to deliver and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
