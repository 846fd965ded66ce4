/*
 * Reports a call about a property by sending the property id and caller id to
 * PropertiesV1Api.postPropertyCall; the Void Observable signals only completion or failure.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class PostPropertyCall
{
    private PropertiesV1Api api;

    public PostPropertyCall(PropertiesV1Api api)
    {
        this.api = api;
    }

    public Observable<Void> postCall(PostPropertyCallRequest request)
    {
        return api.postPropertyCall(request);
    }

    public static class PostPropertyCallRequest
    {
        @SerializedName("property_id")
        private String propertyId;

        @SerializedName("caller_id")
        private String callerId;

        /**
         * Unlike ViewRequest, null or empty ids are stored as given.
         */
        public PostPropertyCallRequest(String propertyId, String callerId)
        {
            this.propertyId = propertyId;
            this.callerId = callerId;
        }
    }
}
