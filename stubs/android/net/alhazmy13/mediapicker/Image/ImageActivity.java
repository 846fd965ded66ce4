// Stand-in for the MediaPicker library's picker screen (camera and gallery are a device): it writes one
// plain placeholder image, of the asked scale, to the app's cache dir and hands its path back at once.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean png = !ImagePicker.Extension.JPG.name().equals(intent.getStringExtra(ImagePicker.EXTRA_EXTENSION));
        int width = Math.max(1, intent.getIntExtra(ImagePicker.EXTRA_WIDTH, 0));
        int height = Math.max(1, intent.getIntExtra(ImagePicker.EXTRA_HEIGHT, 0));
        if (width == 1 && height == 1) width = height = 64;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATH, paths));
        finish();
    }
}
