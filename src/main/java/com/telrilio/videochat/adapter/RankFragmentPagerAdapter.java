/*
 * Pages through a list of fragments supplied by the caller, using FragmentStatePagerAdapter, which
 * can destroy off-screen fragments and keep their saved state. A null list gives zero pages.
 */
package com.telrilio.videochat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class RankFragmentPagerAdapter extends
        FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public RankFragmentPagerAdapter(FragmentManager fragmentManager,
                                    List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance from the list at that index, so the list must hold one
        // fragment per page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return null == fragments ? 0 : fragments.size();
    }

}
