/*
 * Stand-in for the in-house com.wqf.basepopuplib library (not served by any registry): a
 * full-screen PopupWindow over the activity. The subclass builds the view (createPopupView, called
 * from this constructor), names the view that dismisses on click and the view that plays the show
 * animation.
 */
package com.wqf.basepopuplib.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    protected Activity context;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Activity context) {
        this.context = context;
        View popupView = createPopupView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getDismissClickView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation createShowAnimation();

    protected abstract View getDismissClickView();

    public abstract View createPopupView();

    public abstract View getAnimationView();

    /** A vertical slide from fromY to toY pixels, lasting duration ms. */
    protected Animation createTranslateAnimation(int fromY, int toY, int duration) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void showPopup() {
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View animationView = getAnimationView();
        Animation animation = createShowAnimation();
        if (animationView != null && animation != null) {
            animationView.startAnimation(animation);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
