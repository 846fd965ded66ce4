/*
 * Holds one attachment's id, name, type, owner and two URLs, which Gson fills from snake_case
 * keys. fileName, mimeType and ownerId have only setters here, so other code can set them but not
 * read them through this class. Message$$Parcelable reads the fields directly.
 */
package sd.aqar.domain.chat.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A file sent with a chat message. Fields are package-private so Message$$Parcelable can set them.
 */
@Parcel
public class MessageFile {
    @SerializedName("file_id")
    String fileId;
    @SerializedName("file_name")
    String fileName;
    @SerializedName("mime_type")
    String mimeType;
    @SerializedName("owner_id")
    String ownerId;
    /**
     * Kept apart from url; either stays null if the server leaves it out.
     */
    @SerializedName("thumbnail_url")
    String thumbnailUrl;
    @SerializedName("url")
    String url;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
