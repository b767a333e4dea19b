package com.telrilio.shareStudent.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Wechat entry point
 */
public class WXEntryActivity extends WXCallbackActivity {
}
