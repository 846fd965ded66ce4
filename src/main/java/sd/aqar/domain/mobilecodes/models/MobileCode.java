/*
 * Mobile code record mapped from JSON by Gson and made parcelable through Parceler; it exposes
 * read-only getters.
 */
package sd.aqar.domain.mobilecodes.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MobileCode {
    /**
     * Fields are package-private, so MobileCode$$Parcelable in the same package reads and writes
     * them directly; SerializedName gives the JSON keys, for example expire_at for expireAt.
     */
    @SerializedName(value = "id") String id;
    @SerializedName(value = "mobile") String mobile;
    @SerializedName(value = "code") String code;
    @SerializedName(value = "expire_at") String expireAt;
    @SerializedName(value = "created_at") String created_at;
    @SerializedName(value = "created_by") String created_by;
    /**
     * Boxed, so it stays null when the JSON has no status.
     */
    @SerializedName(value = "status") Integer status;
    @SerializedName(value = "error_message") String errorMessage;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getCreatedBy() {
        return created_by;
    }

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
