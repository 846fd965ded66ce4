/*
 * Parceler wrapper that lets a Conversation travel in an Android Parcel. write and read walk the
 * same fields in the same order and hand lastMessage and otherUser to their own wrappers. Both
 * share an IdentityCollection, so an object met twice is written in full once and after that only
 * as its int key. If the field order changes in one method and not the other, every later read is
 * corrupted.
 */
package sd.aqar.domain.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import sd.aqar.domain.users.models.User$$Parcelable;

public class Conversation$$Parcelable implements Parcelable, ParcelWrapper<Conversation> {
    private Conversation conversation;

    public Conversation$$Parcelable(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(conversation, parcel, flags, new IdentityCollection());
    }

    /**
     * If identityMap already holds the conversation, only its key is written; otherwise a new key
     * is written first, then the fields. A second reference to the same object therefore costs a
     * single int.
     */
    public static void write(Conversation conversation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(conversation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(conversation));
            parcel.writeString(conversation.conversationId);
            Message$$Parcelable.write(conversation.lastMessage, parcel, flags, identityMap);
            parcel.writeInt(conversation.unseenCount);
            User$$Parcelable.write(conversation.otherUser, parcel, flags, identityMap);
            parcel.writeString(conversation.updatedAt);
        }
    }

    @Override
    public Conversation getParcel() {
        return conversation;
    }

    public static Conversation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key points either at a finished object, which is returned as the shared
        // instance, or at a reserved slot whose object is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Conversation) identityMap.get(identity);
            }
        } else {
            Conversation conversation1;
            // The empty object is stored under the reserved key before any field is read, so
            // nested objects can find it by that key while its fields are still being filled in.
            int realIdentity = identityMap.reserve();
            conversation1 = new Conversation();
            identityMap.put(realIdentity, conversation1);

            conversation1.conversationId = parcel.readString();
            conversation1.lastMessage = Message$$Parcelable.read(parcel, identityMap);
            conversation1.unseenCount = parcel.readInt();
            conversation1.otherUser = User$$Parcelable.read(parcel, identityMap);
            conversation1.updatedAt = parcel.readString();
            return conversation1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final ConversationParcelCreator CREATOR = new ConversationParcelCreator();
    public static final class ConversationParcelCreator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public Conversation$$Parcelable fromParcel(Parcel parcel) {
            return new Conversation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Conversation$$Parcelable[] createArray(int size) {
            return new Conversation$$Parcelable[size];
        }
    }
}
