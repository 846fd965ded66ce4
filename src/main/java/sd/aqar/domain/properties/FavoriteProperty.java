/*
 * Marks a property as a favorite for a user by forwarding a FavoriteRequest to
 * PropertiesApi.favoriteProperty; the Observable is typed Void, so subscribers learn only of
 * completion or an error.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class FavoriteProperty
{
    private PropertiesApi api;

    public FavoriteProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Void> favorite(FavoriteRequest request)
    {
        return api.favoriteProperty(request);
    }

    public static class FavoriteRequest
    {
        @SerializedName("property_id")
        private String propertyId;

        private String userId;

        /**
         * Argument order is user id first, property id second.
         */
        public FavoriteRequest(String userId, String propertyId)
        {
            this.propertyId = propertyId;
            this.userId = userId;
        }

        public String getUserId()
        {
            return userId;
        }
    }
}
