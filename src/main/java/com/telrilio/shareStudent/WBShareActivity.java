/*
 * Empty subclass whose behavior all comes from the inherited Umeng WBShareCallBackActivity.
 */
package com.telrilio.shareStudent;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
