/*
 * Stand-in for the in-house com.tools library (not served by any registry): a Dialog built in code
 * from a message (or a message view) and up to two buttons, or from a whole content view. A button
 * only calls its listener; the listener decides whether to dismiss, so a check can keep it open.
 */
package com.tools.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IDialog extends Dialog {

    public IDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private int messageRes;
        private View messageView;
        private View contentView;
        private int positiveRes;
        private int negativeRes;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setMessageView(View view) {
            this.messageView = view;
            return this;
        }

        /** The view fills the whole dialog, in place of the message and buttons. */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveRes = textRes;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            this.negativeRes = textRes;
            this.negativeListener = listener;
            return this;
        }

        public IDialog create() {
            IDialog dialog = new IDialog(context);
            if (contentView != null) {
                dialog.setContentView(contentView);
                return dialog;
            }
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            if (messageView != null) {
                root.addView(messageView);
            } else if (messageRes != 0) {
                TextView message = new TextView(context);
                message.setText(messageRes);
                root.addView(message);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(dialog, buttons, negativeRes, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveRes, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final IDialog dialog, LinearLayout row, int textRes,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (textRes == 0) {
                return;
            }
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(textRes);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            row.addView(button);
        }
    }
}
