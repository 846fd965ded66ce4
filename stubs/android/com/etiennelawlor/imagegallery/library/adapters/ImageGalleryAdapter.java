// Stand-in for the image gallery library (com.etiennelawlor:imagegallery), which no registry serves:
// only the members the app calls, written from its callers.
package com.etiennelawlor.imagegallery.library.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid of square thumbnails; the app's loader fills each one, a tap reports its position.
 */
public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ThumbnailHolder> {

    public interface ImageThumbnailLoader {
        void loadImageThumbnail(ImageView iv, String imageUrl, int dimension);
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final List<String> images;
    private final int dimension;
    private final ImageThumbnailLoader loader;
    private final OnImageClickListener listener;

    public ImageGalleryAdapter(List<String> images, int dimension, ImageThumbnailLoader loader, OnImageClickListener listener) {
        this.images = images;
        this.dimension = dimension;
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(dimension, dimension));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbnailHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ThumbnailHolder holder, int position) {
        if (loader != null) {
            loader.loadImageThumbnail(holder.imageView, images.get(position), dimension);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ThumbnailHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
