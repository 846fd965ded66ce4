/*
 * Changes a property's status together with a note by forwarding a ManagePropertyRequest to
 * PropertiesApi.manageProperty; the Observable is typed Void, so only completion or an error comes
 * back.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class ManageProperty
{
    private PropertiesApi api;

    public ManageProperty(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<Void> manage(ManagePropertyRequest request)
    {
        return api.manageProperty(request);
    }

    public static class ManagePropertyRequest
    {
        /**
         * A primitive int can never be null, so Gson always writes status_id, using whatever the
         * caller passed, including zero.
         */
        @SerializedName("status_id")
        private int statusId;

        private String note;

        private String propertyId;

        public ManagePropertyRequest(String propertyId, String note, int statusId)
        {
            this.statusId = statusId;
            this.note = note;
            this.propertyId = propertyId;
        }

        public String getPropertyId()
        {
            return propertyId;
        }

        public String getNote()
        {
            return note;
        }
    }
}
