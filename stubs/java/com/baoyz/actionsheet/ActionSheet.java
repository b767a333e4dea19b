/*
 * Stand-in for the baoyz ActionSheet library (not served by any registry): a dialog at the bottom
 * of the screen with one button per title and a cancel button. A title button reports its index,
 * then the sheet closes; every close reports onDismiss, cancelled unless a title was chosen.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Builds an Android Dialog pinned to the bottom of the screen, with one full-width button per
 * title and a cancel button only when a title resource is set. Every close reaches onDismiss with
 * cancelled still true unless a title button cleared it first.
 */
public class ActionSheet extends Dialog {

    private ActionSheetListener listener;
    private boolean cancelled = true;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The FragmentManager is ignored in this stub, which shows a plain Dialog, unlike the library,
     * where the sheet is a Fragment added through that manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int cancelTitle;
        private String[] otherTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(int titleRes) {
            cancelTitle = titleRes;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet(context);
            sheet.listener = listener;
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < otherTitles.length; i++) {
                final int index = i;
                addButton(root, otherTitles[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheet.cancelled = false;
                        sheet.dismiss();
                        if (sheet.listener != null) {
                            sheet.listener.onOtherButtonClick(sheet, index);
                        }
                    }
                });
            }
            addButton(root, cancelTitle == 0 ? null : context.getString(cancelTitle), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheet.dismiss();
                }
            });
            sheet.setContentView(root);
            sheet.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (sheet.listener != null) {
                        sheet.listener.onDismiss(sheet, sheet.cancelled);
                    }
                }
            });
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            sheet.show();
            return sheet;
        }

        private void addButton(LinearLayout root, String title, View.OnClickListener onClick) {
            if (title == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(title);
            button.setOnClickListener(onClick);
            root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
