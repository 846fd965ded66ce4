/*
 * Callback the preview presenter uses to hand a built property to its screen.
 */
package sd.aqar.addproperty.preview;

import sd.aqar.domain.properties.models.Property;

public interface PreviewView {
    void showPreview(Property property);
}
