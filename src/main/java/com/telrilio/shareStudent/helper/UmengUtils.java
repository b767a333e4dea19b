/*
 * Opens Umeng share panels and reports each share's outcome with a toast. Both share and
 * shareWithFacebook store their activity in a static weak reference and attach one static
 * listener. When the SDK later calls onResult or onError, the listener reads the activity back
 * through getActivity and shows a toast only if the activity still exists. Because the reference
 * is static, the most recent caller's activity receives every callback.
 */
package com.telrilio.shareStudent.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.telrilio.shareStudent.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;

public class UmengUtils {
    /**
     * Weak so that a pending share callback does not keep a finished activity alive; it stays null
     * until a share method runs.
     */
    private static WeakReference<Activity> activityRef;
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Activity activity = getActivity();
            if (activity != null) {
                // Compares by enum constant name, so a WEIXIN_FAVORITE result shows the favourite
                // message and every other platform shows the share message; each toast starts with
                // the platform's enum name.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Log.d("plat","platform"+platform);
                    Toast.makeText(activity,platform + activity.getString(R.string.fav_success),Toast.LENGTH_SHORT).show();
                }else{
                    Log.d("plat","platform"+platform);
                    Toast.makeText(activity,platform + activity.getString(R.string.share_success),Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Activity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity,platform + activity.getString(R.string.share_failed),Toast.LENGTH_SHORT).show();
                if(t!=null){
                    Log.d("throw","throw:"+t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Activity activity = getActivity();
            if (activity != null) {
            }
        }
    };

    /**
     * The panel lists WeChat, WeChat Moments, QQ and Qzone. A null or empty image_url falls back
     * to a fixed logo address, so the share always carries an image.
     */
    public static void share(Activity activity, String title, String text, String url, int res,String image_url) {
        activityRef = new WeakReference<>(activity);

        UMImage image;
        if(image_url==null||"".equals(image_url))
            image= new UMImage(activity, "http://cdn.edu-share.example/data/image/qrcode/logo.png");
        else
            image= new UMImage(activity, image_url);
        try {

            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(image)
                    .withTargetUrl(url)
                    .setCallback(shareListener)
                    .open();
        } catch (Exception e) {
            // Any exception while building or opening the panel is printed and dropped, so the
            // caller gets no failure signal.
            e.printStackTrace();
        }

    }

    /**
     * Same flow as share, but the panel lists Facebook and SMS.
     */
    public static void shareWithFacebook(Activity activity, String title, String text, String url, int res,String image_url) {
        activityRef = new WeakReference<>(activity);

        String content =text + "\n" + url;

        UMImage image0=new UMImage(activity, res);
        UMImage image;
        if(image_url==null||"".equals(image_url))
            image= new UMImage(activity, "http://cdn.edu-share.example/data/image/qrcode/logo.png");
        else
            image= new UMImage(activity, image_url);

        try {
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.SMS)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(image)
                    .withTargetUrl(url)
                    .setCallback(shareListener)
                    .open();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs a share call first, since activityRef is null until then; returns null once the
     * activity is collected, and the result and error callbacks check for that.
     */
    private static Activity getActivity() {
        return activityRef.get();
    }
}
