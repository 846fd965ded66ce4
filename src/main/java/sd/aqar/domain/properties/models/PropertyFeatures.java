/*
 * Holds the attributes and amenities arrays that Gson fills from the JSON keys of the same names;
 * a missing key leaves that array null.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

public class PropertyFeatures {
    @SerializedName("attributes")
    Attribute[] attributes;
    @SerializedName("amenities")
    Amenity[] amenities;


    public Attribute[] getAttributes() {
        return attributes;
    }

    public Amenity[] getAmenities() {
        return amenities;
    }

}
