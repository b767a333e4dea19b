package com.telrilio.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages from a list of fragments that the caller fills and refills; notifyDataSetChanged rebuilds
 * every page from the list.
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public MyFragmentStatePagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * The list may hold new fragments after a refill, so no old page is kept.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
