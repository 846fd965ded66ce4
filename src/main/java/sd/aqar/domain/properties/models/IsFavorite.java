/*
 * Holds the is_favorite flag, which starts false, though a parcel read can still set it to null.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Favorite Model
 */
@Parcel
public class IsFavorite {
    @SerializedName(value = "is_favorite")
    Boolean isFavorite = false;

    public Boolean getFavorite() {
        return isFavorite;
    }
}
