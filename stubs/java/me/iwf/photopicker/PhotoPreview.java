/*
 * Stand-in for the PhotoPicker library (not served by any registry; the callers used obfuscated
 * builder names): opens PhotoPagerActivity on a list of image paths or URLs.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder setPhotos(ArrayList<String> photos) {
            intent.putExtra(PhotoPagerActivity.EXTRA_PATHS, photos);
            return this;
        }

        public Builder setCurrentItem(int position) {
            intent.putExtra(PhotoPagerActivity.EXTRA_CURRENT_ITEM, position);
            return this;
        }

        public Builder setShowDeleteButton(boolean show) {
            intent.putExtra(PhotoPagerActivity.EXTRA_HIDE_DELETE, !show);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivity(intent);
        }
    }
}
