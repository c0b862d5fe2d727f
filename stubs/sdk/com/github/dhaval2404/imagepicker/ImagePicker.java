// Stand-in for ImagePicker: starts the system camera or picker; the result reaches the activity's onActivityResult.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;
    private static final int REQUEST_CODE = 2404;
    private static final String EXTRA_ERROR = "extra.error";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The message of a failed result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error == null ? "Unknown Error" : error;
    }

    public static class Builder {
        private final Activity activity;
        private boolean camera;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() { camera = true; return this; }
        public Builder galleryOnly() { camera = false; return this; }
        /**
         * Crop, compress and size limits are ignored in this stub, so the activity gets the raw
         * picture; the real library applies them.
         */
        public Builder crop() { return this; }
        public Builder compress(int maxSizeKb) { return this; }
        public Builder maxResultSize(int width, int height) { return this; }

        public void start() {
            Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
