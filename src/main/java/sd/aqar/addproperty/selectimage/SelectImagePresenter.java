/*
 * Keeps the list of chosen image paths for the property being added, and mirrors every change into
 * the shared search filter and the view. loadImages must run first, because it creates the list
 * that saveImages and removeImage update.
 */
package sd.aqar.addproperty.selectimage;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.models.SearchFilter;

public class SelectImagePresenter {

    private final SelectImageView view;
    private final UserPreferences repository;
    private List<String> savedImages;

    public SelectImagePresenter(SelectImageView view, UserPreferences repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadImages() {
        // Creates a fresh list each time, filled from the filter's entries, so changes here reach
        // the filter only through its add and remove calls.
        savedImages = new ArrayList<>();
        List<String> imageUrls = SearchFilter.getInstance().getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (String path : imageUrls) {
                Log.v("SelectImagePresenter", "Read saved image: " + path);
                savedImages.add(path);
            }
        }
        view.onImagesLoaded(savedImages);
    }

    public void openPicker() {
        view.openImagePicker();
    }

    public void saveImages(List<String> paths) {
        // Each path goes to the list, then to the view, then to the filter.
        for (String path : paths) {
            Log.v("SelectImagePresenter", "Save image: " + path);
            savedImages.add(path);
            view.onImageAdded(path);
            SearchFilter.getInstance().addImageUrl(path);
        }
    }

    public boolean hasImages() {
        return savedImages != null && savedImages.size() > 0;
    }

    public void removeImage(int position) {
        // position indexes savedImages. For example, with [a, b, c], removeImage(1) takes out b,
        // tells the view (1, "b") and removes b from the filter. A position outside the list
        // throws from get before anything changes.
        String path = savedImages.get(position);
        savedImages.remove(position);
        view.onImageRemoved(position, path);
        SearchFilter.getInstance().removeImageUrl(path);

    }
}
