package com.telrilio.shareStudent.helper;

import android.app.Activity;

/**
 * Share entry point for the web screens (WebActivity, InviteWebFragment). It opens the share panel
 * through UmengUtils: the student variant lists the domestic platforms, the teacher variant
 * Facebook and SMS. res and image_url are passed through as UmengUtils takes them.
 */
public class UmengHelper {

    private static final UmengHelper INSTANCE = new UmengHelper();

    public static UmengHelper getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, String title, String text, String url, int res, String image_url) {
        UmengUtils.share(activity, title, text, url, res, image_url);
    }

    public void shareForStudent(Activity activity, String title, String text, String url, int res, String image_url) {
        UmengUtils.share(activity, title, text, url, res, image_url);
    }

    public void shareForTeacher(Activity activity, String title, String text, String url, int res, String image_url) {
        UmengUtils.shareWithFacebook(activity, title, text, url, res, image_url);
    }
}
