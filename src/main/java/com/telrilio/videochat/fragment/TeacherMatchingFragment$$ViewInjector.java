package com.telrilio.videochat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.WaveView;

public class TeacherMatchingFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TeacherMatchingFragment target, Object source) {
        target.waveView = (WaveView) finder.findRequiredView(source, R.id.wave, "field 'waveView'");
        target.actionImage = (ImageView) finder.findRequiredView(source, R.id.image, "field 'actionImage'");
        View view = finder.findRequiredView(source, R.id.action, "field 'actionView' and method 'onStartSearch'");
        target.actionView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.onStartSearch(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onCancelSearch'");
        target.cancelView = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.onCancelSearch(clicked);
            }
        });
    }

    public static void reset(TeacherMatchingFragment target) {
        target.waveView = null;
        target.actionImage = null;
        target.actionView = null;
        target.cancelView = null;
    }
}
