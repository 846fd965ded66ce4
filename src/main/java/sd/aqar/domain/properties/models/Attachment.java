package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An image of a property. Fields are package-private so Attachment$$Parcelable can set them.
 */
@Parcel
public class Attachment {
    @SerializedName("url")
    String url;
    @SerializedName("thumbnail_url")
    String thumbnailUrl;

    public Attachment() {
    }

    public Attachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
