/*
 * Tests two WebViewActivity uses: the invitation page opened from the fourth tab, and an info page
 * opened from MyAccountActivity. Each test follows the started intent, opens the web screen itself
 * and checks the URL the WebView loaded. The invite test also passes a share link to the page's
 * WebViewClient to see it handled in the app and logged.
 */
package com.telrilio.videochat;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telrilio.base.Env;
import com.telrilio.biz.activity.WebViewActivity;
import com.telrilio.videochat.activity.MyAccountActivity;
import com.telrilio.videochat.activity.TabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40 and 43: the invitation page and its share link, and the in-app info pages. */
public class WebPageTest extends AppTest {

    private static WebView page(WebViewActivity web) {
        return (WebView) web.findViewById(com.telrilio.biz.R.id.webView);
    }

    @Test
    public void invitePageTurnsShareLinkIntoShare() {
        signIn();
        TabActivity tabs = open(TabActivity.class, null);
        ((AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        // Item 3 is the fourth tab, and settling lets its fragment attach before the invite button
        // is looked up.
        settle();
        tabs.findViewById(R.id.invite).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        // Other screens may be started on the way, so intents are skipped until the
        // WebViewActivity one appears. If none comes, next ends as null and the next line throws a
        // NullPointerException.
        while (next != null && !WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(tabs).getNextStartedActivity();
        }
        assertEquals(tabs.getString(R.string.ishow_invite), next.getStringExtra("Title"));

        WebViewActivity web = open(WebViewActivity.class, next);
        WebView view = page(web);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The loaded URL must be the invite base, then the student uid, then "&t=" and a value
        // that is not checked here.
        assertTrue(loaded, loaded.startsWith(Env.getEnv().ishow_invite_student + STUDENT_UID + "&t="));

        // A share link of the page opens the share panel (the stand-in answers cancel: no message) and is logged.
        ShadowLog.clear();
        // A true result from shouldOverrideUrlLoading means the client kept the share link from
        // loading. No started screen and no toast may follow.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Env.getEnv().VIPTALK_SITE + "share/user?code=IS201"));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        boolean logged = false;
        // Any MobclickAgent log with the exact text "event invite_share" counts. ShadowLog was
        // cleared just before, so older logs cannot match.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            logged |= item.msg.equals("event invite_share");
        }
        assertTrue(logged);
    }

    @Test
    public void infoPageShowsTitleAndLoadsFreshUrl() {
        signIn();
        MyAccountActivity account = open(MyAccountActivity.class, null);
        account.findViewById(com.telrilio.base.R.id.right_text).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = open(WebViewActivity.class, next);
        assertEquals(account.getString(R.string.account_intro),
                ((TextView) web.findViewById(com.telrilio.biz.R.id.toolbar_title)).getText().toString());
        String loaded = shadowOf(page(web)).getLastLoadedUrl();
        // The info URL gets a "?t=" query appended, and only that prefix is checked.
        assertTrue(loaded, loaded.startsWith(Env.getEnv().ABOUTUS_RECHARGE + "?t="));
    }
}
