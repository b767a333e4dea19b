package com.dorlaria.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon style for a screen. Each call does nothing on a system too old for
 * it (colour from Lollipop, dark icons from Marshmallow).
 */
public class StatusBarCompat {

    /**
     * A white status bar, with dark icons when lightMode is set.
     */
    public static void setupStatusBar(Activity activity, boolean lightMode) {
        setStatusBarColor(activity, Color.WHITE);
        setLightMode(activity, lightMode);
    }

    public static void setup(Activity activity, boolean lightMode) {
        setupStatusBar(activity, lightMode);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Dark status bar icons (for a light bar) when on, light icons when off.
     */
    public static void setLightMode(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags = on ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * When on, the content is laid out under a transparent status bar; when off, below it again.
     */
    public static void setTranslucent(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(on ? flags | layoutFlags : flags & ~layoutFlags);
            if (on) {
                setStatusBarColor(activity, Color.TRANSPARENT);
            }
        }
    }
}
