/*
 * Callbacks the image presenter uses to update the screen and to start image picking.
 */
package sd.aqar.addproperty.selectimage;

import java.util.List;

public interface SelectImageView {

    void onImagesLoaded(List<String> paths);

    void onImageAdded(String path);

    void onImageRemoved(int position, String path);

    void openImagePicker();
}
