/*
 * Banner carousel built in code: a ViewPager filling the view and a row of dots over its bottom
 * edge. setImageUrls rebuilds the picture views and dots from a banner list, and the pager's
 * adapter serves those same stored ImageViews. A page-change listener keeps the highlighted dot in
 * step with the shown page. startPlay posts a repeating task that advances one page every
 * INTERVAL_MILLIS, wrapping around, until stopPlay removes it.
 */
package com.telrilio.biz.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dorlaria.utils.DisplayUtil;
import com.telrilio.biz.pojo.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner strip: a pager of banner pictures with one dot per picture at the bottom. While playing
 * it moves on to the next picture every few seconds, going back to the first after the last.
 */
public class SlideShowView extends FrameLayout {

    /**
     * Time in milliseconds between automatic page moves, and also the delay before the first move
     * after startPlay.
     */
    private static final long INTERVAL_MILLIS = 4000;

    public interface OnClickBannerListener {
        void onClickBanner(View view, int pos);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    private final List<ImageView> images = new ArrayList<>();
    private OnClickBannerListener onClickBannerListener;

    /**
     * Advances by one modulo the count; with 3 pictures, page 2 goes to (2+1)%3 = 0. With one
     * picture or none it does not move the pager, but it still reposts itself, so pictures set
     * later start moving without another startPlay.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The pager is added first so the dot row, added second, is drawn on top of the pictures,
     * centered 8dp above the bottom.
     */
    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = DisplayUtil.dip2px(getContext(), 8);
        addView(dotLayout, dotParams);
        viewPager.setAdapter(new ImageAdapter());
        // Fires for swipes by the user as well as automatic moves, so the highlighted dot follows
        // both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows these banners' pictures, from the first one.
     */
    public void setImageUrls(List<Banner> banners) {
        // Old picture views and dots are dropped before the new ones are built, so calling this
        // again replaces the banners rather than adding to them.
        images.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            // Each click listener keeps its own copy of the index, so a click reports the banner's
            // position in the list passed here.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBannerListener != null) {
                        onClickBannerListener.onClickBanner(v, position);
                    }
                }
            });
            // Glide loads the picture into the view asynchronously; the page can be shown before
            // the image arrives.
            Glide.with(getContext()).load(banners.get(i).image_url).into(image);
            images.add(image);

            // Each dot is 6dp square with 3dp on both sides, so the dots sit 12dp apart from
            // center to center.
            View dot = new View(getContext());
            int size = DisplayUtil.dip2px(getContext(), 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = DisplayUtil.dip2px(getContext(), 3);
            params.rightMargin = DisplayUtil.dip2px(getContext(), 3);
            dotLayout.addView(dot, params);
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop every
        // page it holds and build them again from the new images list.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // Called directly because the pager reports no page change when it is already on page 0,
        // and the new dots have no background until selectDot sets one. With an empty list there
        // are no dots and the loop does nothing.
        selectDot(0);
    }

    public void setOnClickBannerListener(OnClickBannerListener listener) {
        onClickBannerListener = listener;
    }

    /**
     * Starts moving on by itself; pictures set later are played too.
     */
    public void startPlay() {
        // Removing first means a second startPlay does not start a second chain of tasks, which
        // would move pages twice per interval.
        removeCallbacks(nextTask);
        postDelayed(nextTask, INTERVAL_MILLIS);
    }

    public void stopPlay() {
        removeCallbacks(nextTask);
    }

    /**
     * Gives every dot a new oval background: opaque white for the current position and white at
     * about half opacity (alpha 0x80) for the rest.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dotLayout.getChildAt(i).setBackground(circle);
        }
    }

    /**
     * Serves the ImageViews built in setImageUrls rather than creating views, so each page is the
     * same object every time it is shown.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, and destroyItem removes it from the container
            // before the pager asks for the same position again.
            ImageView image = images.get(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that no current page is still valid, so after notifyDataSetChanged
            // it removes them all; otherwise views from the old banner list could stay on screen.
            return POSITION_NONE;
        }
    }
}
