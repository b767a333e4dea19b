/*
 * Hosts a day ranking and a week ranking as two fixed tabs over a swipeable pager. The fragment
 * list and the title list are built in the same order and given to a single pager adapter. The tab
 * bar is then tied to that pager, so selecting a tab and swiping stay in step.
 */
package com.telrilio.videochat.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.adapter.RankingFragmentPagerAdapter;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.Rank4DayFragment;
import com.telrilio.videochat.fragment.Rank4WeekFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRankActivity extends BaseActivity {

    @BindView(R.id.ranking_tabs)
    TabLayout tabLayout;
    @BindView(R.id.ranking_viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;
    private RankingFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_myrank;
    }

    @Override
    protected void initHeader(View headerLayout) {
        super.initHeader(headerLayout);
        setTitleText(getString(R.string.title_myrank));
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(new Rank4DayFragment());
        fragments.add(new Rank4WeekFragment());
        // Titles are added in an instance initializer of an anonymous list subclass. Their order
        // must match fragments, day first and week second.
        titles = new ArrayList<String>() {
            {
                add(getString(R.string.tab_rank4day));
                add(getString(R.string.tab_rank4week));
            }
        };
        pagerAdapter = new RankingFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tabs are built from the pager's current adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives both tabs equal width, with no tab scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

}
