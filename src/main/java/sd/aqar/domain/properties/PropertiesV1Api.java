/*
 * Second API contract, for the view, call and category-attribute endpoints; AddPropertyView,
 * PostPropertyCall and CategoryAttributes each forward to one method here.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.EmptyPlaceholder;
import sd.aqar.domain.properties.models.PropertyFeatures;

public interface PropertiesV1Api
{
    Observable<PropertyFeatures> getCategoryAttributes(CategoryAttributes.CategoryAttributesRequest request);

    Observable<EmptyPlaceholder> addPropertyView(AddPropertyView.ViewRequest request);

    Observable<Void> postPropertyCall(PostPropertyCall.PostPropertyCallRequest request);
}
