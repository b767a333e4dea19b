/*
 * Connects TeacherMatchingFragment's layout. The wave and image views become plain fields. The
 * action and cancel views become fields with debounced click listeners that call onStartSearch and
 * onCancelSearch with the clicked view. The binder keeps those two clickable views in its own
 * fields so unbind can detach the listeners; unbind clears the four fragment fields and throws if
 * called twice.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.WaveView;

public class TeacherMatchingFragment_ViewBinding implements Unbinder {
    private TeacherMatchingFragment target;

    /**
     * actionView and cancelView here are the binder's own copies, separate from the fragment
     * fields of the same names.
     */
    private View actionView;

    private View cancelView;

    @UiThread
    public TeacherMatchingFragment_ViewBinding(final TeacherMatchingFragment target, View source) {
        this.target = target;

        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", WaveView.class);
        target.actionImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'actionImage'", ImageView.class);
        // The local view is reused for the cancel lookup below, so it is saved to actionView
        // before being overwritten.
        View view = Utils.findRequiredView(source, R.id.action, "field 'actionView' and method 'onStartSearch'");
        target.actionView = Utils.castView(view, R.id.action, "field 'actionView'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStartSearch(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onCancelSearch'");
        target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelSearch(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherMatchingFragment target = this.target;
        // A null target means unbind already ran; repeating it is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waveView = null;
        target.actionImage = null;
        target.actionView = null;
        target.cancelView = null;

        // The unqualified names here are the binder's fields, not target's.
        actionView.setOnClickListener(null);
        actionView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
