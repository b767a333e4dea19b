/*
 * Walks the course browsing screens and checks each hand-off by reading the intent the screen
 * started. The course tab opens a scene's menu list or a sub-menu's unit list, the menu list opens
 * a unit list, and a unit row opens the teacher list for that course. openUnits opens a unit list
 * the way a menu tap does, and redeem puts a package on the signed-in user. The last two tests use
 * both helpers to check locked units and a bought micro-course. next is also used by
 * LessonFeedbackTest.
 */
package com.telrilio.videochat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.widget.LoadMoreRecycler;
import com.telrilio.biz.pojo.Course;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.telrilio.videochat.activity.TeacherForCourseActivity;
import com.telrilio.videochat.fragment.TabCourseFragment;

import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.TaocanApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14-16: the course tab, a course menu list and a course unit list, each leading to the next screen. */
public class CourseTest extends AppTest {

    /**
     * Returns and removes the next activity start Robolectric recorded for a, or null when none
     * was started; levelPackageLocksLaterUnits relies on that null.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void courseTabShowsScenesAndMenus() {
        signIn();
        TabActivity tabs = open(TabActivity.class, null);
        ((AHBottomNavigation) tabs.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // After the bottom navigation switches to item 1, the course tab fragment is found under
        // its class name as tag.
        Fragment tab = tabs.getSupportFragmentManager().findFragmentByTag(TabCourseFragment.class.getName());
        final ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.viewpager);
        // sections is the recycler inside the LoadMoreRecycler of the child fragment at
        // R.id.container; the wait below needs the pager adapter set and exactly three sections
        // loaded.
        final RecyclerView sections = ((LoadMoreRecycler) tab.getChildFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> pager.getAdapter() != null && sections.getAdapter().getItemCount() == 3);
        // One scene page is expected in the pager.
        assertEquals(1, pager.getAdapter().getCount());

        // A scene tile opens the menus of that scene.
        Fragment scenes = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // getItem can return the page before its view exists, so the wait must come before looking
        // inside it.
        waitFor(() -> scenes.getView() != null);
        clickRow(((LoadMoreRecycler) scenes.getView().findViewById(R.id.recyclerView)).getRecyclerView(), 0);
        Intent scene = next(tabs);
        assertEquals(CourseMenuListActivity.class.getName(), scene.getComponent().getClassName());
        // The first tile carries scene_id 1; a missing extra would read as the default 0.
        assertEquals(1, scene.getIntExtra("scene_id", 0));

        // A sub-menu of the first section ("General English") opens its course units.
        RecyclerView strip = ((LoadMoreRecycler) row(sections, 0).findViewById(R.id.recyclerView)).getRecyclerView();
        // Row 1 of the first section's strip is the sub-menu whose id 12 arrives as
        // menu_id_second.
        clickRow(strip, 1);
        Intent units = next(tabs);
        assertEquals(CourseListActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(12, units.getIntExtra("menu_id_second", 0));
    }

    @Test
    public void sceneMenuListOpensUnits() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMenuListActivity.class);
        intent.putExtra("scene_id", (Integer) 1);
        intent.putExtra("menu_title", "Daily life");
        CourseMenuListActivity menus = open(CourseMenuListActivity.class, intent);
        final RecyclerView rv = list(menus);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // the one page fetched holds all of the scene's menus
        assertEquals(2, ((BaseRecyclerAdapter<?, ?>) rv.getAdapter()).getData().size());
        clickRow(rv, 0);
        Intent units = next(menus);
        assertEquals(CourseListActivity.class.getName(), units.getComponent().getClassName());
        // Menu 11 is the first menu of scene 1, the same one openUnits(1, 11, "Starter") opens
        // below.
        assertEquals(11, units.getIntExtra("menu_id_second", 0));
    }

    @Test
    public void unitListOpensTeachersForCourse() {
        signIn();
        CourseListActivity units = openUnits(1, 11, "Starter");
        // Menu 11 holds three units, and row 0 is "Greetings".
        assertEquals(3, list(units).getAdapter().getItemCount());
        clickRow(list(units), 0);
        Intent teachers = next(units);
        assertEquals(TeacherForCourseActivity.class.getName(), teachers.getComponent().getClassName());
        // The whole Course goes along as a parcelable under course_entity, so its title can be
        // read on the teacher screen.
        assertEquals("Greetings", ((Course) teachers.getParcelableExtra("course_entity")).courseInfo.title);
    }

    /** Opens a course unit list as a menu tap does and waits for its units and header. */
    static CourseListActivity openUnits(int menuIdFirst, int menuIdSecond, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class);
        intent.putExtra("menu_id_first", menuIdFirst);
        intent.putExtra("menu_id_second", menuIdSecond);
        intent.putExtra("menu_title", title);
        final CourseListActivity units = open(CourseListActivity.class, intent);
        final TextView header = (TextView) units.findViewById(R.id.course_title);
        // The condition holds only once units are loaded and the header shows exactly the passed
        // title; contentEquals compares the CharSequence without converting it.
        waitFor(() -> list(units).getAdapter().getItemCount() > 0 && title.contentEquals(header.getText()));
        return units;
    }

    /** Signs in, redeems a package code the server issued, and signs in again so the user carries the package. */
    static void redeem(String code) throws Exception {
        signIn();
        // A non-zero error_no fails the calling test before the second sign-in.
        assertEquals(0, ApiFactory.getInstance().getApi(TaocanApi.class).generatePackage(code).execute().body().error_no);
        signIn();
    }

    @Test
    public void levelPackageLocksLaterUnits() throws Exception {
        redeem("PKG-STARTER-01");
        CourseListActivity units = openUnits(1, 11, "Starter");
        clickRow(list(units), 2); // "Numbers", unit 2; the package is at unit 1
        // A locked unit shows this toast and starts nothing, which the null from next confirms.
        assertEquals("此unit还未解锁，请先把解锁的课程学完", ShadowToast.getTextOfLatestToast());
        assertNull(next(units));
        clickRow(list(units), 0); // unit 1 is the package's
        // The package's own unit opens with pay_type 1; 0 would be the default for a missing
        // extra.
        assertEquals(1, next(units).getIntExtra("pay_type", 0));
    }

    @Test
    public void boughtMicroCourseShowsDeadlineInsteadOfPayPanel() throws Exception {
        redeem("PKG-MICRO-01");
        CourseListActivity units = openUnits(38, 381, "Job interview");
        // With the micro package redeemed, menu 381's pay panel is GONE, while in CoursePayTest it
        // stays VISIBLE.
        assertEquals(View.GONE, units.findViewById(R.id.pay_layout).getVisibility());
        String deadline = ((TextView) units.findViewById(R.id.course_deadline)).getText().toString();
        // The date must follow the fixed prefix in yyyy-MM-dd form at 00:00; the text doubles as
        // the failure message.
        assertTrue(deadline, deadline.matches("截止日期：\\d{4}-\\d{2}-\\d{2} 00:00"));
    }
}
