/*
 * Checks that banner taps open the right screens with the ids carried in their links, and that
 * each tap is reported to the server. Each test signs the seeded student in first. It then taps
 * real banner views once waitFor has let their lists load, or calls BannerNavigation.navigate
 * directly with a hand-built Banner. The helper next takes the next started intent from a screen's
 * queue and asserts its target class, so each call uses up one started screen.
 */
package com.telrilio.videochat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrilio.biz.activity.WebViewActivity;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.widget.SlideShowView;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherForCourseActivity;
import com.telrilio.videochat.module.search.SearchActivity;
import com.telrilio.videochat.module.teacher.TeacherFragment;
import com.telrilio.videochat.util.BannerNavigation;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: banners and ishow:// links lead to the course screens or a web page, and each tap is logged. */
public class BannerTest extends AppTest {

    /**
     * Returns the intent as well as checking it, so a test can read its extras or open the target
     * screen with the same intent.
     */
    private static Intent next(android.app.Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void teacherTabBannersOpenCourseUnits() {
        signIn();
        TabActivity tabs = open(TabActivity.class, null);
        // The teacher tab is found by a fragment tag equal to TeacherFragment's class name.
        final View tab = tabs.getSupportFragmentManager().findFragmentByTag(TeacherFragment.class.getName()).getView();
        final RecyclerView discount = (RecyclerView) tab.findViewById(R.id.list_discount_class);
        final SlideShowView slide = (SlideShowView) tab.findViewById(R.id.tab_teacher_slide_banner);
        // Both lists fill from server replies delivered through the paused main looper, so the
        // test idles until the strip and the slide show each hold at least one item.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return discount.getAdapter().getItemCount() > 0 && slide.getViewPager().getAdapter().getCount() > 0;
            }
        });
        // the discount strip: banner 1, ishow://course/lists?menuId=1&subMenuId=11&title=Starter
        clickRow(discount, 0);
        // The link's menuId, subMenuId and title reach the course list as menu_id_first 1,
        // menu_id_second 11 and menu_title Starter.
        Intent units = next(tabs, CourseListActivity.class);
        assertEquals(1, units.getIntExtra("menu_id_first", 0));
        assertEquals(11, units.getIntExtra("menu_id_second", 0));
        assertEquals("Starter", units.getStringExtra("menu_title"));
        // the slide show: banner 2, menu 12
        slide.getViewPager().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The pager is measured at 1000 by 400 before its first page is tapped, and click idles
        // the looper so the tap's posted work runs.
        click(slide.getViewPager().getChildAt(0));
        assertEquals(12, next(tabs, CourseListActivity.class).getIntExtra("menu_id_second", 0));
        // Tap reports travel asynchronously, so the test waits until the server has saved reports
        // for both ad ids, 1 and 2.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String log = server.saved("banner_log").toString();
                return log.contains("\"ad_id\":\"1\"") && log.contains("\"ad_id\":\"2\"");
            }
        });
        // settle leaves room for any further report to arrive, so the count of two below would
        // catch a tap that is reported twice.
        settle();
        String log = server.saved("banner_log").toString();
        assertTrue(log, log.contains("\"step_number\":\"1\""));
        assertEquals(log, 2, server.saved("banner_log").size()); // one report a tap
    }

    @Test
    public void searchBannerOpensMenuCategory() {
        signIn();
        SearchActivity search = open(SearchActivity.class, null);
        final View banner = search.findViewById(R.id.layout_banner);
        // the layout shows the banner row before the list arrives; its title is set when it does
        final TextView title = (TextView) banner.findViewById(R.id.tv_banner_title);
        // The title is filled in only when the search banner list arrives, so the test waits for
        // it before tapping the row.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return title.getText().length() > 0; }
        });
        click(banner);
        // This banner opens the menu list for first-level menu 2, with its title passed as
        // menu_title.
        Intent menus = next(search, CourseMenuListActivity.class);
        assertEquals(2, menus.getIntExtra("menu_id_first", 0));
        assertEquals("Business English", menus.getStringExtra("menu_title"));
    }

    @Test
    public void webBannerOpensPageAndMenuLinkChoosesTeacher() {
        signIn();
        SearchActivity from = open(SearchActivity.class, null);
        // A type 2 banner with a web link on the test server; navigate starts WebViewActivity, and
        // the test opens that screen with the same intent to check the loaded URL.
        Banner web = new Banner();
        web.id = "9";
        web.type = 2;
        web.title = "Spring offer";
        web.link = server.baseUrl() + "offer.html";
        BannerNavigation.navigate(from, web);
        WebViewActivity page = open(WebViewActivity.class, next(from, WebViewActivity.class));
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals(web.link, shadowOf(webView).getLastLoadedUrl());
        // a phone link in the page opens the dialler instead
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000000000"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());

        Banner link = new Banner();
        link.id = "10";
        link.type = 1;
        link.link = "ishow://course/menu?menuId=38&subMenuId=381&courseId=6";
        BannerNavigation.navigate(from, link);
        Intent choose = next(from, TeacherForCourseActivity.class);
        assertEquals(381, choose.getIntExtra("menu_id_second", 0));
        assertEquals(6, choose.getIntExtra("course_id", 0));
        assertEquals(2, choose.getIntExtra("pay_type", 0));
    }
}
