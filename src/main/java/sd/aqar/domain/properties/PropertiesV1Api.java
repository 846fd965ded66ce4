package sd.aqar.domain.properties;

import rx.e_2;

import sd.aqar.domain.properties.models.EmptyPlaceholder;
import sd.aqar.domain.properties.models.PropertyFeatures;

/**
 * Calls reached through the V1 api: category attributes, property views and property calls.
 */
public interface PropertiesV1Api
{
    e_2<PropertyFeatures> getCategoryAttributes(CategoryAttributes.CategoryAttributesRequest request);

    e_2<EmptyPlaceholder> addPropertyView(AddPropertyView.ViewRequest request);

    e_2<Void> postPropertyCall(PostPropertyCall.PostPropertyCallRequest request);
}
