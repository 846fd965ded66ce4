// Stand-in for the image gallery library (com.etiennelawlor:imagegallery), which no registry serves:
// only the members the app calls, written from its callers.
package com.etiennelawlor.imagegallery.library.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * One page per image, each filled by the app's full-screen loader.
 */
public class FullScreenImageGalleryAdapter extends PagerAdapter {

    public interface FullScreenImageLoader {
        void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bgLinearLayout);
    }

    private final List<String> images;
    private final FullScreenImageLoader loader;

    public FullScreenImageGalleryAdapter(List<String> images, FullScreenImageLoader loader) {
        this.images = images;
        this.loader = loader;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loader != null) {
            loader.loadFullScreenImage(imageView, images.get(position), container.getResources().getDisplayMetrics().widthPixels, page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
