/*
 * A small dark bar of choices shown over the chat screen after a long press, centred on the given
 * x and starting at the given y (window coordinates). A choice is reported with its text and index
 * and closes the bar; closing it any way reports onDismiss.
 */
package com.telrilio.imchat.jm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TipView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(String itemText, int index);

        void onDismiss();
    }

    /**
     * Focusable (the last constructor argument) and outside-touchable, so the popup takes touches
     * and a tap outside it closes it.
     */
    private final PopupWindow popup;

    private TipView(Context context, List<TipItem> items, final OnItemClickListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(dp(4));
        setBackground(background);
        popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // The transparent background lets only the rounded bar drawn above show.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is null when setOnItemClickListener was never called on the
                // builder.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        // Adds one TextView per item, in list order; index is the item's position in the builder's
        // list, so the second item added reports 1. An empty list gives an empty bar.
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            final String title = items.get(i).getTitle();
            TextView itemView = new TextView(context);
            itemView.setText(title);
            itemView.setTextColor(Color.WHITE);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            itemView.setPadding(dp(12), dp(8), dp(12), dp(8));
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before reporting, so onDismiss fires on a choice too, not only on an
                    // outside tap.
                    popup.dismiss();
                    if (listener != null) {
                        listener.onItemClick(title, index);
                    }
                }
            });
            addView(itemView);
        }
    }

    /**
     * Converts dp to pixels by screen density, truncating; for example, 12 at density 2.0 gives
     * 24.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup rootView;
        private final int x;
        private final int y;
        private final List<TipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        /**
         * rootView only anchors showAtLocation; x and y are window coordinates used once, in show.
         */
        public Builder(Context context, ViewGroup rootView, int x, int y) {
            this.context = context;
            this.rootView = rootView;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(TipItem item) {
            items.add(item);
            return this;
        }

        /**
         * Appends in call order, so it mixes with addItem.
         */
        public Builder addItems(List<TipItem> list) {
            items.addAll(list);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds a new TipView on each call, so calling show twice opens two bars.
         */
        public TipView show() {
            TipView tipView = new TipView(context, items, listener);
            // Measures with no limits so the width is known before the window lays it out.
            tipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Centres on x by shifting left half the width; for example, x 300 and width 160 put
            // the left edge at 220. Nothing keeps it on screen.
            tipView.popup.showAtLocation(rootView, Gravity.NO_GRAVITY, x - tipView.getMeasuredWidth() / 2, y);
            return tipView;
        }
    }
}
