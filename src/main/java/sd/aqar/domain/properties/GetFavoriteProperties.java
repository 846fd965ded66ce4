/*
 * Loads the properties a user has marked as favorite by passing a FavoritePropertiesRequest
 * straight to PropertiesApi.getFavoritesProperties and returning its Observable list.
 */
package sd.aqar.domain.properties;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Property;

public class GetFavoriteProperties
{
    private PropertiesApi api;

    public GetFavoriteProperties(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<List<Property>> fetchFavorites(FavoritePropertiesRequest request)
    {
        return api.getFavoritesProperties(request);
    }

    public static class FavoritePropertiesRequest
    {
        /**
         * Has no Gson name annotation and is read through getUserId.
         */
        private String userId;

        public FavoritePropertiesRequest(String userId)
        {
            this.userId = userId;
        }

        public String getUserId()
        {
            return userId;
        }
    }
}
