/*
 * Holds one city as Gson reads it from snake_case JSON keys, linked to its state through stateId.
 * The fields are package-private so the parcel wrapper beside it can read and set them without
 * getters.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class City {
    @SerializedName(value = "city_id")
    Integer cityId;
    @SerializedName(value = "state_id")
    Integer stateId;
    @SerializedName(value = "city_name")
    String cityName;
    @SerializedName(value = "city_name_ar")
    String cityNameAr;
    @SerializedName(value = "city_name_en")
    String cityNameEn;
    @SerializedName(value = "status_id")
    Integer statusId;

    public City() {
    }

    /**
     * Sets a single display name; the Arabic and English names and statusId stay null.
     */
    public City(Integer cityId, Integer stateId, String cityName) {
        this.cityId = cityId;
        this.stateId = stateId;
        this.cityName = cityName;
    }

    /**
     * Sets both language names plus statusId and stateId, leaving cityName null.
     */
    public City(Integer cityId, String cityNameAr, String cityNameEn, Integer statusId,
                Integer stateId) {
        this.cityId = cityId;
        this.cityNameAr = cityNameAr;
        this.cityNameEn = cityNameEn;
        this.statusId = statusId;
        this.stateId = stateId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }
}
