/*
 * Runs the first-launch introduction: three full-screen images are paged in a ViewPager with an
 * IndicatorView, and a button appears on the last page. Tapping the button records that the first
 * launch is done. It then opens the main tabs when a token is stored, or the login screen
 * otherwise, and closes this screen.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.biz.TokenUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.SystemProfileUtils;
import com.dorlaria.adapter.SimplePagerAdapter;
import com.dorlaria.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.welcome_viewpager) ViewPager    viewpager;
    @BindView(R.id.indicatorView)     IndicatorView indicatorView;
    @BindView(R.id.button)            TextView     button;
    private List<View> pageViews = new ArrayList<>();
    private int[] pageImages = {
            R.drawable.welcome_first,
            R.drawable.welcome_second,
            R.drawable.welcome_third,
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initPages();
    }

    private void initPages() {
        // Makes one CENTER_CROP ImageView for each drawable in pageImages, in order, so the page
        // count always equals the array length.
        for (int pageImage : pageImages) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageDrawable(AppCompatResources.getDrawable(this, pageImage));
            pageViews.add(iv);
        }

        viewpager.setAdapter(new SimplePagerAdapter(pageViews));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The last index follows the list size, so with three images page 2 shows the
                // button and hides the indicator, and every other page does the reverse. This runs
                // only on page changes, so the state before the first swipe comes from the layout.
                if (position == pageViews.size() - 1) {
                    button.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.GONE);
                    indicatorView.setVisibility(View.VISIBLE);
                }
            }
        });
        indicatorView.setViewPager(viewpager);
    }

    @OnClick(R.id.button) public void gotoMain() {
        SystemProfileUtils.markFirstLaunchDone(this);
        if (TokenUtil.hasToken()) {
            TabActivity.start2(this);
        } else
            LoginActivity.launch(this);
        // finish removes this screen so back does not return to the introduction.
        finish();
    }

}
