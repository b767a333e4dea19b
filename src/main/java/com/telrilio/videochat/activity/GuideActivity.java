/*
 * Onboarding screen: a pager shows four guide fragments, and register and login buttons sit below
 * it. onCreate sets the layout, binds the views and gives the fragment list to GuidePagerAdapter.
 * Either button stores start_app_first as false, opens its screen and finishes this activity, so
 * Back does not return to the guide.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.GuidePagerAdapter;
import com.telrilio.videochat.fragment.GuidePage1Fragment;
import com.telrilio.videochat.fragment.GuidePage2Fragment;
import com.telrilio.videochat.fragment.GuidePage3Fragment;
import com.telrilio.videochat.fragment.GuidePage4Fragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    private GuidePagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    @BindView(R.id.guide_pager)
    ViewPager guideViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView, because the pager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        // Pages appear in the order they are added here, from page 1 to page 4.
        fragments.add(Fragment.instantiate(this, GuidePage1Fragment.class.getName()));
        fragments.add(Fragment.instantiate(this, GuidePage2Fragment.class.getName()));
        fragments.add(Fragment.instantiate(this, GuidePage3Fragment.class.getName()));
        fragments.add(Fragment.instantiate(this, GuidePage4Fragment.class.getName()));
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), fragments);
        guideViewPager.setAdapter(pagerAdapter);
    }

    @OnClick(R.id.guide_regist)
    void goRegist(View v) {
        // Marks the guide as seen before leaving. goLogin writes the same flag, so either path
        // skips the guide on later starts.
        PreferencesUtils.putBoolean(this, "start_app_first", false);
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing removes the guide from the back stack.
        finish();
    }

    @OnClick(R.id.guide_login)
    void goLogin(View v) {
        PreferencesUtils.putBoolean(this, "start_app_first", false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
