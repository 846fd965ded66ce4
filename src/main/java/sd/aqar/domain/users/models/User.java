/*
 * User profile model that Gson fills from JSON keys and that Parceler carries through Parcels. Its
 * fields are package-private so that the parcel wrapper in the same package reads and writes them
 * directly. It exposes only getters, so after construction it is changed only by deserialization
 * or that wrapper.
 */
package sd.aqar.domain.users.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class User {

    @SerializedName(value = "user_id")
    String userId;
    @SerializedName(value = "full_name")
    String fullName;
    @SerializedName(value = "mobile")
    String mobile;
    @SerializedName(value = "email")
    String email;
    @SerializedName(value = "url")
    String avatarUrl;
    @SerializedName(value = "bio")
    String bio;
    @SerializedName(value = "thumbnail_url")
    String avatarThumbUrl;
    @SerializedName(value = "role_id")
    int roleId;

    /**
     * Leaves avatarThumbUrl null and roleId at 0, because neither is a parameter.
     */
    public User(String userId, String fullName, String mobile, String email, String avatarUrl, String bio) {
        this.userId = userId;
        this.fullName = fullName;
        this.mobile = mobile;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.bio = bio;
    }

    /**
     * Required by the parcel wrapper, which creates an empty User and then sets each field.
     */
    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBio() {
        return bio;
    }

    public String getAvatarThumbUrl() {
        return avatarThumbUrl;
    }

    public int getRoleId() {
        return roleId;
    }
}
