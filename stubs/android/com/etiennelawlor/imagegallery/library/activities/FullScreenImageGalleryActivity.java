// Stand-in for the image gallery library (com.etiennelawlor:imagegallery), which no registry serves:
// only the members the app calls, written from its callers.
package com.etiennelawlor.imagegallery.library.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;

import java.util.List;

/**
 * Pages through KEY_IMAGES one image per screen, starting at KEY_POSITION.
 */
public class FullScreenImageGalleryActivity extends AppCompatActivity {
    public static final String KEY_IMAGES = "KEY_IMAGES";
    public static final String KEY_POSITION = "KEY_POSITION";

    private static FullScreenImageGalleryAdapter.FullScreenImageLoader fullScreenImageLoader;

    public static void setFullScreenImageLoader(FullScreenImageGalleryAdapter.FullScreenImageLoader loader) {
        fullScreenImageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new FullScreenImageGalleryAdapter(images, fullScreenImageLoader));
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
        setContentView(viewPager);
    }

}
