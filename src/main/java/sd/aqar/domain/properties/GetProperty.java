/*
 * Fetches a single property by id: getProperty adds nothing and returns the PropertiesApi
 * Observable, whose items are Property objects.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.Property;

public class GetProperty
{
    private PropertiesApi api;

    public GetProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Property> getProperty(PropertyRequest request)
    {
        return api.getProperty(request);
    }

    public static class PropertyRequest
    {
        private String propertyId;

        /**
         * The id is stored as given; null or empty values pass through unchecked.
         */
        public PropertyRequest(String propertyId)
        {
            this.propertyId = propertyId;
        }

        public String getPropertyId()
        {
            return propertyId;
        }
    }
}
