/*
 * Extends the app bar's drag behavior so a new touch stops a fling still in progress, by reaching
 * the scroller the base behavior keeps in a private field and aborting it before normal touch
 * handling runs.
 */
package com.telrilio.videochat.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // stop the running fling of the base behavior's scroller
            Object scroller = getPrivateField(FixAppBarLayoutBehavior.this, "mScroller");
            if(scroller != null && scroller instanceof OverScroller){
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Object getPrivateField(Object obj, String name) {
        Object result = null;
        try {
            // The field is looked up two classes above the runtime class, so it is found only when
            // this exact class is the instance's type; any failure is printed and yields null, and
            // the touch is then handled without aborting.
            Field f = obj.getClass().getSuperclass().getSuperclass().getDeclaredField(name);
            f.setAccessible(true);
            result = f.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
