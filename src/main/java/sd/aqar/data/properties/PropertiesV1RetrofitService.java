/*
 * Declares the Retrofit endpoints for fetching category attributes and for recording property
 * views and calls.
 */
package sd.aqar.data.properties;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.properties.AddPropertyView;
import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.models.EmptyPlaceholder;
import sd.aqar.domain.properties.models.PropertyFeatures;

public interface PropertiesV1RetrofitService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so either id may be omitted from
     * the URL.
     */
    @GET("category_attributes_types")
    Observable<PropertyFeatures> getCategoryAttributes(@Query("category_id") Integer categoryId, @Query("offer_type_id") Integer typeId);

    @POST("property_views")
    Observable<EmptyPlaceholder> addPropertyView(@Body AddPropertyView.ViewRequest request);

    /**
     * Void means the response body is not read into any model.
     */
    @POST("property_calls")
    Observable<Void> postPropertyCall(@Body PostPropertyCall.PostPropertyCallRequest request);

}
