/*
 * Shows an image gallery fragment inside contentView and acts as the image loader for both the
 * thumbnail grid and the full-screen view. onCreate reuses a fragment already in the container, as
 * after a restore, or else creates one from the intent extras. It then registers this activity
 * with two static loader setters, and onDestroy clears them so the static hooks stop pointing at a
 * destroyed activity. Both loaders fetch the image by URL with Picasso; on an empty URL they
 * cancel any pending request and blank the view.
 */
package sd.aqar.imageviewer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.etiennelawlor.imagegallery.library.ImageGalleryFragment;
import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.squareup.picasso.Picasso;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

/**
 * Hosts the image gallery fragment and supplies image loading to it through the two loader
 * callbacks below.
 */
public class ImageViewerActivity extends BaseActivity
        implements FullScreenImageGalleryAdapter.FullScreenImageLoader, ImageGalleryAdapter.ImageThumbnailLoader {

    @BindView(R.id.contentView)
    ViewGroup contentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);
        // Binding must follow setContentView, since contentView is found in the layout that call
        // inflates.
        ButterKnife.bind(this);

        Fragment imageGalleryFragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
        if (imageGalleryFragment == null) {
            ImageGalleryFragment imageGalleryFragment1 =
                    ImageGalleryFragment.newInstance(getIntent().getExtras());
            // The intent extras are handed over unchanged, so the fragment's arguments are
            // whatever the caller put on the intent.
            getSupportFragmentManager().beginTransaction().replace(R.id.contentView, imageGalleryFragment1, "").commit();
        } else {
            getSupportFragmentManager().beginTransaction().attach(imageGalleryFragment).commit();
        }

        // These setters are static, so they are set again on every create, including after a
        // restore when the fragment already exists.
        ImageGalleryFragment.setImageThumbnailLoader(this);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);
    }

    @Override
    protected void onDestroy() {
        // The static loaders are cleared before super.onDestroy so they no longer hold this
        // activity once it is gone.
        ImageGalleryFragment.setImageThumbnailLoader(null);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button finishes with any return transition played, rather than
                // navigating to a parent screen.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void loadFullScreenImage(ImageView imageView, String imageUrl, int width, LinearLayout infoView) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A target height of 0 makes Picasso scale by width and keep the aspect ratio. For
            // example, width 1080 on a 2000x1000 image gives 1080x540.
            Picasso.with(imageView.getContext()).load(imageUrl).resize(width, 0).into(imageView);
        } else {
            // Cancelling first stops an earlier request for a reused view from landing after the
            // view has been blanked.
            Picasso.with(imageView.getContext()).cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void loadImageThumbnail(ImageView thumbnail, String imageUrl, int dimension) {
        // This follows the same empty-URL rule as the full image, cropped to a square.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(thumbnail.getContext()).load(imageUrl).resize(dimension, dimension).centerCrop().into(thumbnail);
        } else {
            Picasso.with(thumbnail.getContext()).cancelRequest(thumbnail);
            thumbnail.setImageDrawable(null);
        }
    }
}
