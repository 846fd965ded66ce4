/*
 * Wraps a PropertiesApi to look up whether a property is a favorite. The caller builds a
 * FavoriteRequest from a token and a property id, and fetchFavorite passes it to the api's
 * getFavorite and returns that Observable unchanged.
 */
package sd.aqar.domain.properties.models;

import rx.Observable;

import sd.aqar.domain.properties.PropertiesApi;

public class PropertyFavorites {
    private PropertiesApi repository;

    public PropertyFavorites(PropertiesApi repository) {
        this.repository = repository;
    }

    public Observable<IsFavorite> fetchFavorite(FavoriteRequest request) {
        return repository.getFavorite(request);
    }

    public static class FavoriteRequest {
        private String propertyId;
        private String token;

        /**
         * The token comes first and the property id second, the reverse of the field order.
         */
        public FavoriteRequest(String token, String propertyId) {
            this.propertyId = propertyId;
            this.token = token;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getToken() {
            return token;
        }
    }
}
