/*
 * Declares the Retrofit endpoints for property listing, submission, supervision and favorites,
 * resolved against the client's base URL. Read endpoints return raw PropertyEntity objects that
 * PropertiesApiImpl maps to domain models; most write endpoints return Void, while submission
 * returns a Property. Requests that need a user carry an Authorization header that the caller
 * supplies as a complete string.
 */
package sd.aqar.data.properties;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.properties.models.IsFavorite;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.StatusNotes;

public interface PropertiesRetrofitService {

    @POST("properties/find")
    Observable<List<PropertyEntity>> getPropertyList(@Body SearchProperties.SearchRequest request);

    @Multipart
    @POST("properties")
    Observable<Property> submitProperty(@PartMap Map<String, RequestBody> property, @Header("Authorization") String token);

    /**
     * Updates also use POST with a multipart body; the property id is inserted into the {id} path
     * segment.
     */
    @Multipart
    @POST("properties/{id}")
    Observable<Void> updateProperty(@PartMap Map<String, RequestBody> property, @Header("Authorization") String token, @Path("id") String propertyId);

    @POST("dashboard/properties")
    Observable<List<PropertyEntity>> getMyPropertyList(@Body MyProperties.MyPropertiesRequest request, @Header("Authorization") String authorization);

    @GET("favorite_properties")
    Observable<List<PropertyEntity>> getFavoritesProperties(@Header("Authorization") String authorization);

    /**
     * The {id} path value and the JSON body are sent together in one PUT.
     */
    @PUT("dashboard/properties_supervise/{id}")
    Observable<Void> superviseProperties(@Header("Authorization") String authorization,
                                        @Path("id") String id,
                                        @Body StatusNotes notes);

    @POST("favorite_properties")
    Observable<Void> favoriteProperty(@Header("Authorization") String authorization, @Body FavoriteProperty.FavoriteRequest request);

    @DELETE("favorite_properties/{id}")
    Observable<Void> unfavoriteProperty(@Path("id") String id, @Header("Authorization") String authorization);

    @GET("is_favorite/{id}")
    Observable<IsFavorite> getFavorite(@Path("id") String id, @Header("Authorization") String authorization);

    @PUT("dashboard/properties_manage/{id}")
    Observable<Void> manageProperty(@Path("id") String id, @Header("Authorization") String authorization, @Body ManageProperty.ManagePropertyRequest request);

    /**
     * Like getPropertyList, this endpoint takes no Authorization header.
     */
    @GET("properties/{id}")
    Observable<PropertyEntity> getProperty(@Path("id") String id);
}
