package com.dorlaria.utils;

import android.app.Activity;
import android.view.View;

/**
 * Lets a screen's content reach under the status bar; the screen pads its top bar itself
 * (ViewUtils.setupStatusBar).
 */
public class SystemUIUtils {

    public static void setTranslucentSystemUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setupSystemUI(Activity activity) {
        setTranslucentSystemUi(activity);
    }
}
