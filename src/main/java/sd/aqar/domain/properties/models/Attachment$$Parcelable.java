/*
 * Writes an Attachment's two URL strings into a Parcel after an identity int, and reads them back.
 * Parceler's IdentityCollection makes sure the same instance written twice in one pass is stored
 * only once. Callers parceling a larger object graph pass their own identity map through the
 * static write and read, so a shared attachment keeps one key across the whole parcel.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps an Attachment for Android parceling; write and read keep the order url, thumbnail url.
 */
public class Attachment$$Parcelable implements Parcelable, ParcelWrapper<Attachment> {
    public static final AttachmentCreator CREATOR = new AttachmentCreator();

    private Attachment attachment;

    public Attachment$$Parcelable(Attachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachment, parcel, flags, new IdentityCollection());
    }

    public static void write(Attachment attachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the first time this instance is written; a repeat writes only its key.
        int identity = identityMap.getKey(attachment);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The fields follow the key in the order url, then thumbnail url, which read must
            // match.
            parcel.writeInt(identityMap.put(attachment));
            parcel.writeString(attachment.url);
            parcel.writeString(attachment.thumbnailUrl);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Attachment getParcel() {
        return attachment;
    }

    public static Attachment read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key belongs to an object still being built, so meeting it again means a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The key is reserved before the object is created, so the key numbers match the order
        // used on write.
        int reservation = identityMap.reserve();
        Attachment attachment = new Attachment();
        identityMap.put(reservation, attachment);
        attachment.url = parcel.readString();
        attachment.thumbnailUrl = parcel.readString();
        return attachment;
    }

    public static final class AttachmentCreator implements Parcelable.Creator<Attachment$$Parcelable> {

        @Override
        public Attachment$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map, matching the fresh one in writeToParcel.
            return new Attachment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size];
        }
    }
}
