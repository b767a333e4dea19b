/*
 * Handles a banner tap: logs an analytics event, reports the click with code 1 when a user is
 * logged in, then opens the link in-app for type 1 or in a web view for type 2; other types only
 * log.
 */
package com.telrilio.videochat.util;

import android.content.Context;

import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.activity.WebViewActivity;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.module.banner.BannerModel;

public class BannerNavigation {
    public static void navigate(Context context, Banner banner) {
        if (context == null || banner == null) {
            return;
        }
        UmengAnalyticsUtil.logEvent(context, "advertisement");
        if (TokenUtil.isLoggedIn()) {
            BannerModel.reportBannerClick(banner, 1);
        }
        switch (banner.type) {
            case 1:
                AppLinkUtils.open(context, banner);
                break;
            case 2:
                WebViewActivity.start(context, banner);
                break;
        }
    }
}
