/*
 * Shows a fixed list of prebuilt views as ViewPager pages, adding a page's view to the container
 * when instantiated and removing it by position when destroyed.
 */
package com.dorlaria.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 简单的Adapter
 */

public class SimplePagerAdapter extends PagerAdapter {
    private List<View> views = null;

    public SimplePagerAdapter(List<View> view) {
        views = view;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

}
