/*
 * Stand-in for the zhy flowlayout library (the app's fork is not served by any registry): holds
 * the tags and makes one view per tag for a TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> labels = new ArrayList<>();

    public TagAdapter() {
    }

    /** Replaces the tags; null clears them. The layout shows them on its next setAdapter. */
    public void setLabels(List<T> list) {
        labels.clear();
        if (list != null) {
            labels.addAll(list);
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return labels.size();
    }

    T getItem(int position) {
        return labels.get(position);
    }
}
