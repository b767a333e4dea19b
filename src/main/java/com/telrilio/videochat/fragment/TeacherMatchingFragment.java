/*
 * Runs a "searching" screen: an image spins inside an expanding wave animation, starting on its
 * own once the activity is created and restartable or cancellable from two buttons. onCreate
 * measures the start icon to get a radius, and onCreateView binds the views and sizes the wave
 * between that radius and half the display width. startSearch and stopSearch drive the shared
 * rotationAnimator and waveView together. onDestroy cancels both.
 */
package com.telrilio.videochat.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.WaveView;
import com.nineoldandroids.animation.ObjectAnimator;

public class TeacherMatchingFragment extends Fragment {

    @BindView(R.id.wave)
    WaveView waveView;
    @BindView(R.id.image)
    ImageView actionImage;
    @BindView(R.id.action)
    TextView actionView;
    @BindView(R.id.cancel)
    ImageView cancelView;

    Handler handler;

    private int iconRadius;

    private ObjectAnimator rotationAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate on the thread that runs the lifecycle, so posted runnables run later
        // on that same thread.
        handler = new Handler();

        Drawable drawable = getResources().getDrawable(R.drawable.img_search_start);
        // Half the intrinsic width of the start drawable, e.g. a 120 px wide image gives 60; it
        // becomes the wave's minimum radius.
        iconRadius = drawable.getIntrinsicWidth() / 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_matching, container, false);
        ButterKnife.bind(this, view);

        // Maximum wave radius is half the display width, e.g. a 1080 px wide screen gives 540.
        waveView.setMaxRadius(DeviceUtils.getDisplaySize(getActivity()).x / 2);
        waveView.setMinRadius(iconRadius);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers startSearch to a later pass of the message loop instead of running it
        // inside onActivityCreated.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startSearch();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null when the posted startSearch has not run yet.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // waveView is bound in onCreateView, so this relies on a view having been created.
        waveView.stop();
        super.onDestroy();
    }

    @OnClick(R.id.action)
    void onStartSearch(View v) {
        // Puts the "searching" label back before restarting both animations.
        actionView.setText(R.string.str_search);
        startSearch();
    }

    @OnClick(R.id.cancel)
    void onCancelSearch(View v) {
        actionView.setText(R.string.teacher_matching_start);
        stopSearch();
    }

    protected void stopSearch() {
        // Relies on startSearch having already set rotationAnimator.
        rotationAnimator.cancel();
        waveView.resetRadii();
        waveView.stop();
    }

    /**
     * One full turn every 4000 ms with linear interpolation and infinite repeat, so the speed
     * stays even and each turn runs straight into the next.
     */
    protected ObjectAnimator createRotationAnimator() {
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(actionImage, "rotation", 0f, 360f)
                .setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    protected void startSearch() {
        // Cancels the earlier animator before replacing it, so repeated taps never leave two
        // animators rotating the same image.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = createRotationAnimator();
        rotationAnimator.start();
        waveView.start();
    }

}
