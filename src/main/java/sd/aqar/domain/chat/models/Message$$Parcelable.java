/*
 * Writes a Message into a Parcel and rebuilds it. A Parceler IdentityCollection makes sure an
 * instance met twice in one pass is written once and afterwards referenced by its key. The nested
 * Property goes through Property$$Parcelable with the same identity map, so instances shared
 * across both stay shared. Every record starts with an int: on write, the key of an instance
 * already seen or the newly assigned key; on read, a known key returns the stored object. The
 * files array is written inline rather than through another wrapper.
 */
package sd.aqar.domain.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import sd.aqar.domain.properties.models.Property$$Parcelable;

/**
 * Wraps a Message for Android parceling. write and read keep one field order: ids, text, sender,
 * receiver, property id, property, files, created at.
 */
public class Message$$Parcelable implements Parcelable, ParcelWrapper<Message> {
    /**
     * Android looks this field up by name to recreate the wrapper from a Parcel.
     */
    public static final MessageCreator CREATOR = new MessageCreator();

    private Message message;

    public Message$$Parcelable(Message message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map; createFromParcel also starts a fresh
        // one, so the keys line up.
        write(message, parcel, flags, new IdentityCollection());
    }

    public static void write(Message message, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written; a repeat writes only its key, and read returns the stored
        // instance for that key.
        int identity = identityMap.getKey(message);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next key, which is written before the fields so read reserves the same
        // key in the same order.
        parcel.writeInt(identityMap.put(message));
        parcel.writeString(message.messageId);
        parcel.writeString(message.conversationId);
        parcel.writeString(message.message);
        parcel.writeString(message.senderId);
        parcel.writeString(message.receiverId);
        parcel.writeString(message.propertyId);
        Property$$Parcelable.write(message.property, parcel, flags, identityMap);
        // The file count, or -1 for no array; each file is a null flag and its six strings.
        if (message.files == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(message.files.length);
            for (MessageFile file : message.files) {
                // A null element writes -1 alone, with none of its six strings.
                if (file == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeString(file.fileId);
                    parcel.writeString(file.fileName);
                    parcel.writeString(file.mimeType);
                    parcel.writeString(file.ownerId);
                    parcel.writeString(file.thumbnailUrl);
                    parcel.writeString(file.url);
                }
            }
        }
        parcel.writeString(message.createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Message getParcel() {
        return message;
    }

    public static Message read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key is either a finished object, which is returned, or one still being built,
        // which means a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The key is reserved and the object stored before its fields are read, so nested reads
        // that point back to it find it.
        int reservation = identityMap.reserve();
        Message message = new Message();
        identityMap.put(reservation, message);
        message.messageId = parcel.readString();
        message.conversationId = parcel.readString();
        message.message = parcel.readString();
        message.senderId = parcel.readString();
        message.receiverId = parcel.readString();
        message.propertyId = parcel.readString();
        message.property = Property$$Parcelable.read(parcel, identityMap);
        int fileCount = parcel.readInt();
        // -1 leaves files null, while zero gives an empty array.
        if (fileCount >= 0) {
            message.files = new MessageFile[fileCount];
            for (int i = 0; i < fileCount; i++) {
                // A negative flag leaves this slot null, and the next int belongs to the next
                // file.
                if (parcel.readInt() < 0)
                    continue;
                MessageFile file = new MessageFile();
                file.fileId = parcel.readString();
                file.fileName = parcel.readString();
                file.mimeType = parcel.readString();
                file.ownerId = parcel.readString();
                file.thumbnailUrl = parcel.readString();
                file.url = parcel.readString();
                message.files[i] = file;
            }
        }
        message.createdAt = parcel.readString();
        return message;
    }

    public static final class MessageCreator implements Parcelable.Creator<Message$$Parcelable> {

        @Override
        public Message$$Parcelable createFromParcel(Parcel parcel) {
            return new Message$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Message$$Parcelable[] newArray(int size) {
            return new Message$$Parcelable[size];
        }
    }
}
