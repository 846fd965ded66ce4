/*
 * Fetches a filtered, paged list of properties: fetchMyProperties hands a MyPropertiesRequest to
 * PropertiesApi.getMyProperties and returns its Observable list as is. The request carries a
 * status filter plus page number and size under snake_case Gson names, while the token is kept out
 * of the body and read separately through its getter.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Property;

public class MyProperties
{
    private PropertiesApi api;

    public MyProperties(PropertiesApi api)
    {
        this.api = api;
    }

    public Observable<List<Property>> fetchMyProperties(MyPropertiesRequest request)
    {
        return api.getMyProperties(request);
    }

    public static class MyPropertiesRequest
    {
        @SerializedName("status_id")
        private Integer statusId;

        /**
         * Transient, so Gson leaves it out of the serialized body; callers read it through
         * getToken instead.
         */
        private transient String token;

        /**
         * Page number and size are boxed, so passing null leaves them out of the Gson body rather
         * than sending zero.
         */
        @SerializedName("page_number")
        private Integer pageNumber;

        @SerializedName("page_size")
        private Integer pageSize;

        public MyPropertiesRequest(Integer statusId, String token, Integer pageNumber, Integer pageSize)
        {
            this.statusId = statusId;
            this.token = token;
            this.pageNumber = pageNumber;
            this.pageSize = pageSize;
        }

        public String getToken()
        {
            return token;
        }
    }
}
