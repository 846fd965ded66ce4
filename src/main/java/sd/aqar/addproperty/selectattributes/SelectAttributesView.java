/*
 * Callbacks the attribute presenter uses to drive the selection page: switching between content,
 * progress, timeout and error states, adding required or optional range bars and spinners keyed by
 * attribute id, presetting their values, adding amenity rows, ticking amenities by id and hiding
 * the amenity section. The id a setter receives must match the one given when that widget was
 * added, in the same required or optional group.
 */
package sd.aqar.addproperty.selectattributes;

import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attribute;

public interface SelectAttributesView {

    void showContent();

    void checkAmenity(Integer amenityId);

    void setRequiredRangeValue(Integer attributeId, Integer position);

    void addRequiredRangeBar(Integer attributeId, String attributeDescription, Integer min, Integer max, Boolean showPlus);

    void addRequiredSpinner(Integer attributeId, String attributeDescription, Attribute.Metadata.ListMetaData[] options);

    void showError(String error);

    void addAmenities(Amenity[] amenities);

    void showProgress();

    void setRequiredSpinnerSelection(Integer attributeId, Integer position);

    void addOptionalRangeBar(Integer attributeId, String attributeDescription, Integer min, Integer max, Boolean showPlus);

    void addOptionalSpinner(Integer attributeId, String attributeDescription, Attribute.Metadata.ListMetaData[] options);

    void showTimeout();

    void setOptionalRangeValue(Integer attributeId, Integer position);

    void hideAmenities();

    void setOptionalSpinnerSelection(Integer attributeId, Integer position);
}
