/*
 * Serves a ViewPager its pages from a given fragment list; FragmentStatePagerAdapter saves and
 * removes fragments that leave the screen. A null list yields zero pages.
 */
package com.telrilio.videochat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter{

	private ArrayList<Fragment> fragments;

	public ImagePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments != null ? fragments.get(position) : null;
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}
}
