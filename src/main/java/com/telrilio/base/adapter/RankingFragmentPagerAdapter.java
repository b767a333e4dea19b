/*
 * Adds a tab title to each page of RankFragmentPagerAdapter, taken from a titles list that runs in
 * step with the fragments list.
 */
package com.telrilio.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telrilio.videochat.adapter.RankFragmentPagerAdapter;

import java.util.List;

/**
 * RankFragmentPagerAdapter with a title for each page, for a TabLayout.
 */
public class RankingFragmentPagerAdapter extends RankFragmentPagerAdapter {

    private final List<String> titles;

    public RankingFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page n shows titles.get(n), so the titles list needs an entry for every page.
        return titles.get(position);
    }
}
