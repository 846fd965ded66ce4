/*
 * Removes a property from a user's favorites through PropertiesApi.unfavoriteProperty, the
 * counterpart to FavoriteProperty; the request exposes both ids through getters and carries no
 * Gson name annotations.
 */
package sd.aqar.domain.properties;

import rx.Observable;

public class UnfavoriteProperty
{
    private PropertiesApi api;

    public UnfavoriteProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Void> unfavorite(UnfavoriteRequest request)
    {
        return api.unfavoriteProperty(request);
    }

    public static class UnfavoriteRequest
    {
        private String propertyId;

        private String userId;

        /**
         * User id comes first, matching the argument order of FavoriteRequest.
         */
        public UnfavoriteRequest(String userId, String propertyId)
        {
            this.propertyId = propertyId;
            this.userId = userId;
        }

        public String getUserId()
        {
            return userId;
        }

        public String getPropertyId()
        {
            return propertyId;
        }
    }
}
