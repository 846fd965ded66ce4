/*
 * Records a view of a property by passing a ViewRequest to the versioned properties API and
 * returning its Observable untouched.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

import sd.aqar.domain.properties.models.EmptyPlaceholder;

public class AddPropertyView
{
    private PropertiesV1Api api;

    public AddPropertyView(PropertiesV1Api api)
    {
        this.api = api;
    }

    public Observable<EmptyPlaceholder> addView(ViewRequest request)
    {
        return api.addPropertyView(request);
    }

    public static class ViewRequest
    {
        @SerializedName("property_id")
        private String propertyId;

        @SerializedName("user_id")
        private String userId;

        /**
         * An empty or null id leaves the field null, and Gson by default leaves null fields out of
         * the JSON, so that key is simply absent from the body.
         */
        public ViewRequest(String propertyId, String userId)
        {
            if (propertyId != null && !propertyId.isEmpty())
                this.propertyId = propertyId;

            if (userId != null && !userId.isEmpty())
                this.userId = userId;

        }
    }
}
