// Stand-in for the MediaPicker library's image picker (camera and gallery are a device; the library is
// not served). Only the members the app calls. build() opens ImageActivity for a result; the picked
// paths come back as an ArrayList<String> under EXTRA_IMAGE_PATH with IMAGE_PICKER_REQUEST_CODE.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    public static final int IMAGE_PICKER_REQUEST_CODE = 42141;
    static final String EXTRA_WIDTH = "EXTRA_WIDTH";
    static final String EXTRA_HEIGHT = "EXTRA_HEIGHT";

    public enum Directory { DEFAULT }

    public enum Mode { CAMERA_AND_GALLERY }

    public enum Extension { PNG }

    public enum ComperesLevel { MEDIUM }

    public static class Builder {
        private final Activity activity;
        private int width;
        private int height;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder mode(Mode mode) {
            return this;
        }

        public Builder extension(Extension extension) {
            return this;
        }

        public Builder compressLevel(ComperesLevel level) {
            return this;
        }

        public Builder scale(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder allowMultipleImages(boolean allow) {
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, ImageActivity.class)
                    .putExtra(EXTRA_WIDTH, width)
                    .putExtra(EXTRA_HEIGHT, height);
            activity.startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE);
        }
    }
}
