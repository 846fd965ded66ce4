// Stand-in for the MediaPicker library's picker screen (camera and gallery are a device): it writes one
// plain placeholder PNG, of the asked scale (64 px for a side not given), to the app's cache dir and hands its path back at once.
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
        int width = intent.getIntExtra(ImagePicker.EXTRA_WIDTH, 0);
        int height = intent.getIntExtra(ImagePicker.EXTRA_HEIGHT, 0);
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 64, height > 0 ? height : 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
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
