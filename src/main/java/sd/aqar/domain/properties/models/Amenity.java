/*
 * Holds one amenity record with an id and a name in up to three forms. Gson maps each field from
 * its snake_case JSON key, and the companion $$Parcelable class reads and writes the
 * package-private fields directly.
 */
package sd.aqar.domain.properties.models;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler, whose wrapper needs the no-argument constructor and field access.
 */
@Parcel
public class Amenity {
    @com.google.gson.annotations.SerializedName(value = "amenity_id")
    Integer amenityId;
    @com.google.gson.annotations.SerializedName(value = "amenity_name")
    String amenityName;
    @com.google.gson.annotations.SerializedName(value = "amenity_name_ar")
    String amenityNameAr;
    @com.google.gson.annotations.SerializedName(value = "amenity_name_en")
    String amenityNameEn;


    public Amenity() {
    }

    /**
     * Sets only the plain name; the Arabic and English names stay null.
     */
    public Amenity(Integer amenityId, String amenityName) {
        this.amenityId = amenityId;
        this.amenityName = amenityName;
    }

    /**
     * Sets the two language names and leaves the plain name null.
     */
    public Amenity(Integer amenityId, String amenityNameAr, String amenityNameEn) {
        this.amenityId = amenityId;
        this.amenityNameAr = amenityNameAr;
        this.amenityNameEn = amenityNameEn;
    }

    public Integer getAmenityId() {
        return amenityId;
    }

    public String getAmenityName() {
        return amenityName;
    }

    public String getAmenityNameAr() {
        return amenityNameAr;
    }

    public String getAmenityNameEn() {
        return amenityNameEn;
    }
}
