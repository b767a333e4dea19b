/*
 * Stand-in for the PhotoPicker library (not served by any registry; the callers used obfuscated
 * builder names): builds the request for PhotoPickerActivity, which returns the chosen image paths
 * under "SELECTED_PHOTOS".
 */
package me.iwf.photopicker;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder setPhotoCount(int count) {
            intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, count);
            return this;
        }

        public Builder setShowCamera(boolean show) {
            intent.putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show);
            return this;
        }

        public Builder setShowGif(boolean show) {
            intent.putExtra(PhotoPickerActivity.EXTRA_SHOW_GIF, show);
            return this;
        }

        public Builder setPreviewEnabled(boolean enabled) {
            intent.putExtra(PhotoPickerActivity.EXTRA_PREVIEW_ENABLED, enabled);
            return this;
        }

        /** The result arrives in the fragment's onActivityResult with this request code. */
        public void start(Context context, Fragment fragment, int requestCode) {
            intent.setClass(context, PhotoPickerActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
