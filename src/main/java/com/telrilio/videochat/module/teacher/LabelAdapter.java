/*
 * Turns each string of a TagFlowLayout into a LabelView that shows the text in the green colour
 * resource. getView creates a new view on every call instead of reusing one.
 */
package com.telrilio.videochat.module.teacher;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.LabelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class LabelAdapter extends TagAdapter<String> {

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LabelView labelView = new LabelView(parent.getContext());
        labelView.setText(s);
        labelView.setColor(ContextCompat.getColor(parent.getContext(), R.color.green));
        return labelView;
    }
}
