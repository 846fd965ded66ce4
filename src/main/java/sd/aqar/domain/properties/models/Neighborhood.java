/*
 * Holds one neighborhood as Gson reads it from snake_case JSON keys, linked to its city by cityId.
 * The fields are package-private so the parcel wrapper in this package can set them directly. Each
 * constructor fills a different subset of fields and leaves the rest null.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Neighborhood {
    @SerializedName(value = "neighborhood_id")
    Integer neighborhoodId;
    @SerializedName(value = "neighborhood_name")
    String neighborhoodName;
    @SerializedName(value = "city_id")
    Integer cityId;
    @SerializedName(value = "neighborhood_name_ar")
    String neighborhoodNameAr;
    @SerializedName(value = "neighborhood_name_en")
    String neighborhoodNameEn;
    @SerializedName(value = "status_id")
    Integer statusId;

    public Neighborhood() {
    }

    /**
     * Sets only the id and the single name; cityId, statusId and both language names stay null.
     */
    public Neighborhood(Integer neighborhoodId, String neighborhoodName) {
        this.neighborhoodId = neighborhoodId;
        this.neighborhoodName = neighborhoodName;
    }

    /**
     * Adds cityId to the id and single name.
     */
    public Neighborhood(Integer neighborhoodId, String neighborhoodName, Integer cityId) {
        this.neighborhoodId = neighborhoodId;
        this.neighborhoodName = neighborhoodName;
        this.cityId = cityId;
    }

    /**
     * Fills both language names, statusId and cityId, leaving neighborhoodName null.
     */
    public Neighborhood(Integer neighborhoodId, String neighborhoodNameAr, String neighborhoodNameEn, Integer statusId,
                        Integer cityId) {
        this.neighborhoodId = neighborhoodId;
        this.neighborhoodNameAr = neighborhoodNameAr;
        this.neighborhoodNameEn = neighborhoodNameEn;
        this.statusId = statusId;
        this.cityId = cityId;
    }

    public Integer getNeighborhoodId() {
        return neighborhoodId;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }

    public String getNeighborhoodNameAr() {
        return neighborhoodNameAr;
    }

    public String getNeighborhoodNameEn() {
        return neighborhoodNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Integer getCityId() {
        return cityId;
    }
}
