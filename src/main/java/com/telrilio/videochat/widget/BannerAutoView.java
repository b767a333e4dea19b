/*
 * Shows a looping banner with one fragment page per string, a padding page at each end, and a row
 * of dots that marks the current item. setData fills mData, builds the dots and the adapter, and
 * startAutoScroll starts a scheduler thread that posts to mHandler. The handler advances
 * mCurrentPosition and jumps the pager. Every page change, whether swiped or automatic, writes
 * back into mCurrentPosition and refreshes the dots, and an idle pager is snapped off a padding
 * page onto its matching real page. setData must run with non-empty data before auto-scroll
 * starts, because the scroll path uses mViewPager.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrilio.videochat.R;
import com.telrilio.videochat.fragment.BannerAutoFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BannerAutoView extends FrameLayout {
	/**
	 * Seconds between automatic advances, and also the delay before the first one.
	 */
	private static final int SCROLL_INTERVAL = 3;

	private Context mContext;
	private boolean isAutoPlay;
	DecoratorViewpager mViewPager;

	private List<String> mData;
	private List<ImageView> mDots;
	BannerAutoFragmentAdapter<String> mAdapter;

	private ScheduledExecutorService mScheduler;

	/**
	 * This is a pager index, not a data index: with three items a, b, c the pages 0 to 4 show c,
	 * a, b, c, a, so 1 is the first real item.
	 */
	private int mCurrentPosition = 1; // 从第一页开始

	/**
	 * The handler is created with the view, so it runs on the looper of the thread that constructs
	 * the view. Each message moves one page forward; with three items, 3 becomes 4, which
	 * scrollToNext folds straight back to 1.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mCurrentPosition++;
			scrollToNext();
		}
	};

	public BannerAutoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initLists();
	}
	public BannerAutoView(Context context) { 
		this(context, null);
	}

	public BannerAutoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	  
	private void initLists() {
		mData = new ArrayList<>();
		mDots = new ArrayList<>(); 
	}

	private void setupViews(FragmentManager manager) {

		// With no data nothing is inflated, and mAdapter and mViewPager keep their previous
		// values.
		if (mData == null || mData.size() == 0)
			return;

		/* 把布局添加进去 */
		LayoutInflater.from(mContext).inflate(R.layout.layout_banner_auto_view, this, true); 

		/* 设置数据 */
		mDots.clear();
		LinearLayout dots = (LinearLayout) findViewById(R.id.banner_dot);
		dots.removeAllViews();
		// Builds one dot per real item, all disabled; setCurrentDot later enables only the current
		// one.
		for (int i = 0; i < mData.size(); i++) {
			ImageView dot = new ImageView(mContext);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin = 10;
			dot.setLayoutParams(layoutParams);
			dot.setBackgroundResource(R.drawable.banner_dot_selector);
			dot.setEnabled(false);
			mDots.add(dot);
			dots.addView(dot);
		}
		mViewPager = (DecoratorViewpager) findViewById(R.id.banner_viewpager);
		mViewPager.setFocusable(true);
		// The adapter keeps the very list object mData, so its items follow later changes made to
		// mData.
		mAdapter = new BannerAutoFragmentAdapter<>(manager, mData);
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(new BannerPageChangeListener());
	}

	/**
	 * Refills mData in place rather than replacing it, so the adapter's reference stays valid.
	 * When the list is non-empty, the adapter then rebuilds its fragments from it.
	 */
	public void setData(List<String> data, FragmentManager fragmentManager) {
		mData.clear();
		mData.addAll(data);
		setupViews(fragmentManager);
		if (mAdapter != null && mData.size() > 0) {
			mAdapter.updateData(mData);
		}
	}

	/**
	 * The first advance comes SCROLL_INTERVAL seconds after this call and then repeats every
	 * SCROLL_INTERVAL seconds until stopAutoScroll shuts the scheduler down.
	 */
	public void startAutoScroll() {
		isAutoPlay = true;
		mScheduler = Executors.newSingleThreadScheduledExecutor();
		mScheduler.scheduleAtFixedRate(new ScrollTask(), SCROLL_INTERVAL, SCROLL_INTERVAL, TimeUnit.SECONDS);
	}

	public void stopAutoScroll() {
		isAutoPlay = false;
		if (mScheduler != null) {
			mScheduler.shutdownNow();
		}
	}

	/**
	 * Folds a padding page onto its real twin without animation. With three items, page 0 becomes
	 * 3 and page 4 becomes 1, while pages 1 to 3 are set unchanged.
	 */
	public void scrollToNext() {
		if (mCurrentPosition == 0) {
			mCurrentPosition = mData.size();
		} else if (mCurrentPosition == mData.size() + 1) {
			mCurrentPosition = 1;
		}
		 mViewPager.setCurrentItem(mCurrentPosition, false);
	}

	/**
	 * Maps the pager index to a dot index: padding page 0 lights the last dot, page size+1 lights
	 * the first dot, and any page p lights dot p-1.
	 */
	public void updateDots() {
		if (mCurrentPosition == 0) {
			setCurrentDot(mData.size() - 1);
		} else if (mCurrentPosition == mData.size() + 1) {
			setCurrentDot(0);
		} else {
			setCurrentDot(mCurrentPosition - 1);
		}
	}

	/**
	 * Indexes outside the dot list are ignored, for example when no dots exist.
	 */
	private void setCurrentDot(int position) {
		if (position < 0 || position > mDots.size() - 1) {
			return;
		}
		mDots.get(position).setEnabled(true);
		for (int i = 0; i < mDots.size(); i++) {
			if (i != position) {
				mDots.get(i).setEnabled(false);
			}
		}
	}

	/**
	 * Runs on the scheduler thread. It only hands the advance to the handler, because views and the
	 * position must not be touched off the UI thread.
	 */
	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			synchronized (mViewPager) {
				mHandler.obtainMessage().sendToTarget();
			}
		}
	}

	private class BannerPageChangeListener implements ViewPager.OnPageChangeListener { 

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// Keeps the auto-scroll counter in step with swipes, so the next tick continues from
			// the page the user left.
			mCurrentPosition = position;
			updateDots();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once a manual swipe settles on a padding page, this snaps it to the matching real
			// page. While auto-play is on the handler also snaps after each advance.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToNext();
			} else if (state == ViewPager.SCROLL_STATE_DRAGGING && isAutoPlay) {

			}
		}
	}

	/**
	 * Pager adapter whose pages are the items wrapped with a fragment for the last item in front
	 * and one for the first item behind, giving count+2 pages.
	 */
	class BannerAutoFragmentAdapter<T> extends FragmentPagerAdapter {

	    List<Fragment> fragments;

	    List<T> items;

	    FragmentManager fragmentManager;

	    public BannerAutoFragmentAdapter(FragmentManager fm, List<T> list) {
	        super(fm);
	        this.fragmentManager = fm;
	        createFragments(list);
	    }

	    // 首尾各多一页，用于循环滚动
	    private void createFragments(List<T> list) {
	        // At least one item is required, because page 0 reads items.get(size - 1); both
	        // callers check this. Each item reaches its fragment twice: as the "data" argument,
	        // which needs it to be Serializable, and through setData.
	        this.items = list;
	        fragments = new ArrayList<Fragment>();
	        int count = items.size();
	        for (int i = 0; i < count + 2; i++) {
	            if (i==0) {
	                BannerAutoFragment fragment=new BannerAutoFragment();
	                Bundle bundle = new Bundle();
	                bundle.putSerializable("data", (Serializable) items.get(items.size() - 1));
	                fragment.setArguments(bundle); //参数是传递过来的
	                fragment.setData(items.get(items.size() - 1));
	                fragments.add(fragment);
	            } else if (i==items.size()+1) {
	                BannerAutoFragment fragment=new BannerAutoFragment();
	                Bundle bundle = new Bundle();
	                bundle.putSerializable("data", (Serializable) items.get(0));
	                fragment.setArguments(bundle);//参数是传递过来的
	                fragment.setData(items.get(0));
	                fragments.add(fragment);
	            } else {
	                BannerAutoFragment fragment=new BannerAutoFragment();
	                Bundle bundle = new Bundle();
	                bundle.putSerializable("data", (Serializable) items.get(i - 1));
	                fragment.setArguments(bundle);
	                fragment.setData(items.get(i - 1));
	                fragments.add(fragment);
	            }

	        }
	    }

	    /**
	     * FragmentPagerAdapter reuses a fragment already in the manager for a position and calls
	     * getItem only when none is found. That is why the old fragments are removed, and the
	     * removal executed at once, before new ones are built.
	     */
	    public void updateData(List<T> list) {
	        if (fragments != null) {
	            FragmentTransaction ft = fragmentManager.beginTransaction();
	            for (Fragment f : fragments) {
	                ft.remove(f);
	            }
	            ft.commit();
	            fragmentManager.executePendingTransactions();
	        }
	        createFragments(list);
	    }

	    @Override
	    public Fragment getItem(int i) {
	        return fragments.get(i);
	    }
	    

	    @Override
	    public int getCount() {
	        return fragments.size();
	    }

	    /**
	     * Counts how many upcoming getItemPosition calls should still report POSITION_NONE after a
	     * refresh.
	     */
	    private int pendingRefreshCount = 0;
	    
	    @Override
	    public void notifyDataSetChanged() {
	    	  // With five pages, the next five getItemPosition queries return POSITION_NONE, so
	    	  // the pager discards and reloads every page; later queries fall back to the default
	    	  // result.
	    	  pendingRefreshCount = getCount();
	        super.notifyDataSetChanged();
	    }

	    @Override
	    public int getItemPosition(Object object) {
	        if (pendingRefreshCount > 0) {
	            pendingRefreshCount--;
	            return POSITION_NONE;
	        }
	        return super.getItemPosition(object);
	    }

	}
}
