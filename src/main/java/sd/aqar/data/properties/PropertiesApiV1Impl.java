/*
 * Pass-through implementation of PropertiesV1Api: each method forwards the request, or its ids, to
 * PropertiesV1RetrofitService and returns that Observable untouched, with no mapping or scheduler
 * changes.
 */
package sd.aqar.data.properties;

import rx.Observable;

import sd.aqar.domain.properties.AddPropertyView;
import sd.aqar.domain.properties.CategoryAttributes;
import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.PropertiesV1Api;
import sd.aqar.domain.properties.models.EmptyPlaceholder;
import sd.aqar.domain.properties.models.PropertyFeatures;

public class PropertiesApiV1Impl implements PropertiesV1Api {


    private final PropertiesV1RetrofitService mService;

    public PropertiesApiV1Impl(PropertiesV1RetrofitService service) {
        mService = service;
    }

    @Override
    public Observable<PropertyFeatures> getCategoryAttributes(CategoryAttributes.CategoryAttributesRequest request) {
        // Category and offer-type ids become the category_id and offer_type_id query parameters.
        return mService.getCategoryAttributes(request.getCategoryId(), request.getTypeId());
    }

    @Override
    public Observable<EmptyPlaceholder> addPropertyView(AddPropertyView.ViewRequest request) {
        return mService.addPropertyView(request);
    }

    @Override
    public Observable<Void> postPropertyCall(PostPropertyCall.PostPropertyCallRequest request) {
        return mService.postPropertyCall(request);
    }

}
