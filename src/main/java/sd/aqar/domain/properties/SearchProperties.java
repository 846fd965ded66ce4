/*
 * Runs a property search: callers fill a SearchRequestBuilder with the filters they need, call
 * build to get a SearchRequest, and pass it to fetchProperties, which hands it to
 * PropertiesApi.getProperties and returns the Observable list untouched. Every filter is a boxed
 * type, so a filter never set stays null, and with Gson's default settings null fields are dropped
 * from the JSON, leaving only the chosen filters in the body. The builder and the request mirror
 * each other field for field, but the JSON key names live only on the request.
 */
package sd.aqar.domain.properties;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Property;

public class SearchProperties
{
    private PropertiesApi api;

    public SearchProperties(PropertiesApi api)
    {
        this.api = api;
    }

    /**
     * Returns the API's Observable as is; no threading or error handling is added here.
     */
    public Observable<List<Property>> fetchProperties(SearchRequest request)
    {
        return api.getProperties(request);
    }

    /**
     * Only code inside this class can create one, because the constructor is private; each field's
     * Gson name is the JSON key written on serialization.
     */
    public static class SearchRequest
    {
        @SerializedName("property_cat_id")
        private Integer categoryId;

        @SerializedName("order_by")
        private String orderBy;

        @SerializedName("order_type")
        private String orderType;

        @SerializedName("offer_type_id")
        private Integer offerTypeId;

        /**
         * Latitude, longitude and radius are strings, so their text is sent exactly as the caller
         * formats it, e.g. "15.5" rather than the number 15.5.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        @SerializedName("radius_km")
        private String radiusKm;

        /**
         * Paging: pageSize and pageNumber are independent, and build copies both with no defaults,
         * so leaving either unset sends no key for it.
         */
        @SerializedName("page_size")
        private Integer pageSize;

        @SerializedName("page_number")
        private Integer pageNumber;

        /**
         * The owner filter is a String id, unlike the numeric category and area ids.
         */
        @SerializedName("owner_id")
        private String ownerId;

        /**
         * Range filters come in min/max pairs; nothing checks that min is at most max, so for
         * example priceMin 500 with priceMax 100 goes out unchanged.
         */
        @SerializedName("size_min")
        private Integer sizeMin;

        @SerializedName("size_max")
        private Integer sizeMax;

        @SerializedName("price_min")
        private Integer priceMin;

        @SerializedName("price_max")
        private Integer priceMax;

        @SerializedName("rooms_count")
        private Integer roomsCount;

        @SerializedName("toilets_count")
        private Integer toiletsCount;

        /**
         * The four area ids are independent filters; none is filled in or checked against another
         * here.
         */
        @SerializedName("state_id")
        private Integer stateId;

        @SerializedName("city_id")
        private Integer cityId;

        @SerializedName("neighborhood_id")
        private Integer neighborhoodId;

        @SerializedName("block_id")
        private Integer blockId;

        /**
         * Private and empty: every field starts null and only build fills them.
         */
        private SearchRequest()
        {

        }

        /**
         * Mutable builder: each setter stores its value and returns this so calls chain, e.g. new
         * SearchRequestBuilder().setCityId(3).setPageSize(20).build() yields a request in which
         * only city_id and page_size are non-null.
         */
        public static class SearchRequestBuilder
        {
            /**
             * Same fields as SearchRequest but without Gson names; values wait here until build
             * copies them.
             */
            private Integer categoryId;

            private String orderBy;

            private String orderType;

            private Integer offerTypeId;

            private String latitude;

            private String longitude;

            private String radiusKm;

            private Integer pageSize;

            private Integer pageNumber;

            private String ownerId;

            private Integer sizeMin;

            private Integer sizeMax;

            private Integer priceMin;

            private Integer priceMax;

            private Integer roomsCount;

            private Integer toiletsCount;

            private Integer stateId;

            private Integer cityId;

            private Integer neighborhoodId;

            private Integer blockId;

            /**
             * Setters assign without checks, so passing null clears a value set earlier.
             */
            public SearchRequestBuilder setCategoryId(Integer categoryId)
            {
                this.categoryId = categoryId;
                return this;
            }

            public SearchRequestBuilder setOfferTypeId(Integer offerTypeId)
            {
                this.offerTypeId = offerTypeId;
                return this;
            }

            public SearchRequestBuilder setLatitude(String latitude)
            {
                this.latitude = latitude;
                return this;
            }

            public SearchRequestBuilder setLongitude(String longitude)
            {
                this.longitude = longitude;
                return this;
            }

            public SearchRequestBuilder setRadiusKm(String radiusKm)
            {
                this.radiusKm = radiusKm;
                return this;
            }

            public SearchRequestBuilder setPageSize(Integer pageSize)
            {
                this.pageSize = pageSize;
                return this;
            }

            public SearchRequestBuilder setPageNumber(Integer pageNumber)
            {
                this.pageNumber = pageNumber;
                return this;
            }

            public SearchRequestBuilder setOwnerId(String ownerId)
            {
                this.ownerId = ownerId;
                return this;
            }

            public SearchRequestBuilder setSizeMin(Integer sizeMin)
            {
                this.sizeMin = sizeMin;
                return this;
            }

            public SearchRequestBuilder setSizeMax(Integer sizeMax)
            {
                this.sizeMax = sizeMax;
                return this;
            }

            public SearchRequestBuilder setPriceMin(Integer priceMin)
            {
                this.priceMin = priceMin;
                return this;
            }

            public SearchRequestBuilder setPriceMax(Integer priceMax)
            {
                this.priceMax = priceMax;
                return this;
            }

            public SearchRequestBuilder setRoomsCount(Integer roomsCount)
            {
                this.roomsCount = roomsCount;
                return this;
            }

            public SearchRequestBuilder setToiletsCount(Integer toiletsCount)
            {
                this.toiletsCount = toiletsCount;
                return this;
            }

            public SearchRequestBuilder setStateId(Integer stateId)
            {
                this.stateId = stateId;
                return this;
            }

            public SearchRequestBuilder setCityId(Integer cityId)
            {
                this.cityId = cityId;
                return this;
            }

            public SearchRequestBuilder setNeighborhoodId(Integer neighborhoodId)
            {
                this.neighborhoodId = neighborhoodId;
                return this;
            }

            public SearchRequestBuilder setBlockId(Integer blockId)
            {
                this.blockId = blockId;
                return this;
            }

            /**
             * Creates a new SearchRequest on each call and copies every field across, so later
             * setter calls never reach a request already built; e.g. build, then setPageNumber(2),
             * then build again gives two requests differing only in page_number. Integer and
             * String are immutable, so sharing the references is enough.
             */
            public SearchRequest build()
            {
                SearchRequest request = new SearchRequest();

                request.categoryId = this.categoryId;
                request.orderBy = this.orderBy;
                request.orderType = this.orderType;
                request.offerTypeId = this.offerTypeId;
                request.latitude = this.latitude;
                request.longitude = this.longitude;
                request.radiusKm = this.radiusKm;
                request.pageNumber = this.pageNumber;
                request.pageSize = this.pageSize;
                request.ownerId = this.ownerId;
                request.sizeMin = this.sizeMin;
                request.sizeMax = this.sizeMax;
                request.priceMin = this.priceMin;
                request.priceMax = this.priceMax;
                request.roomsCount = this.roomsCount;
                request.toiletsCount = this.toiletsCount;
                request.stateId = this.stateId;
                request.cityId = this.cityId;
                request.neighborhoodId = this.neighborhoodId;
                request.blockId = this.blockId;

                return request;
            }
        }
    }
}
