/*
 * Models a status that Gson fills from the status_id and name keys and that Parceler copies into
 * and out of a Parcel through its package-private fields.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Status {
    @SerializedName("status_id")
    Integer statusId;
    @SerializedName("status_name")
    String statusName;
    @SerializedName("status_name_ar")
    String statusNameAr;
    @SerializedName("status_name_en")
    String statusNameEn;

    /**
     * The Parcelable reader uses this constructor before setting each field.
     */
    public Status() {
    }

    /**
     * Sets only the single statusName; the Arabic and English names stay null.
     */
    public Status(Integer statusId, String statusName) {
        this.statusId = statusId;
        this.statusName = statusName;
    }

    public Status(Integer statusId, String statusNameAr, String statusNameEn) {
        this.statusId = statusId;
        this.statusNameAr = statusNameAr;
        this.statusNameEn = statusNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusNameAr() {
        return statusNameAr;
    }

    public String getStatusNameEn() {
        return statusNameEn;
    }
}
