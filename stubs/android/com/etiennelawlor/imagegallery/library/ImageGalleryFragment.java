// Stand-in for the image gallery library (com.etiennelawlor:imagegallery), which no registry serves:
// only the members the app calls, written from its callers.
package com.etiennelawlor.imagegallery.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;

import java.util.ArrayList;

/**
 * Shows the URLs of KEY_IMAGES as a grid of thumbnails under a toolbar titled KEY_TITLE; a tap
 * opens the full-screen gallery at that image.
 */
public class ImageGalleryFragment extends Fragment implements ImageGalleryAdapter.OnImageClickListener {
    public static final String KEY_IMAGES = "KEY_IMAGES";
    public static final String KEY_TITLE = "KEY_TITLE";
    private static final int COLUMNS = 3;

    private static ImageGalleryAdapter.ImageThumbnailLoader imageThumbnailLoader;

    private ArrayList<String> images;

    public static ImageGalleryFragment newInstance(Bundle extras) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static void setImageThumbnailLoader(ImageGalleryAdapter.ImageThumbnailLoader loader) {
        imageThumbnailLoader = loader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        images = args.getStringArrayList(KEY_IMAGES);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(getActivity());
        root.addView(toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(args.getString(KEY_TITLE));
        }

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS));
        int dimension = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        recyclerView.setAdapter(new ImageGalleryAdapter(images, dimension, imageThumbnailLoader, this));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onImageClick(int position) {
        Intent intent = new Intent(getActivity(), FullScreenImageGalleryActivity.class);
        intent.putStringArrayListExtra(FullScreenImageGalleryActivity.KEY_IMAGES, images);
        intent.putExtra(FullScreenImageGalleryActivity.KEY_POSITION, position);
        startActivity(intent);
    }
}
