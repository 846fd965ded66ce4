/*
 * Sends an OfferType through an Android Parcel as an identity key and four fields in a fixed
 * order, and rebuilds it by reading the same order back. writeToParcel and CREATOR start a fresh
 * IdentityCollection for each pass. The static write and read can share one, so a repeated
 * OfferType is written once and restored as one instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OfferType$$Parcelable implements Parcelable, ParcelWrapper<OfferType> {

    private OfferType offerTypeParcel;

    public static final Creator CREATOR = new Creator();

    public OfferType$$Parcelable(OfferType offerType) {
        this.offerTypeParcel = offerType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(offerTypeParcel, parcel, i, new IdentityCollection());
    }

    public static void write(OfferType offerType, Parcel parcel, final int parcelFlags, IdentityCollection identity) {
        // -1 marks an offer type not yet written in this pass; otherwise its earlier key is
        // written alone, and read hands back that same instance.
        int identity2 = identity.getKey(offerType);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(offerType));
        // The order is key, name, Arabic name, id, English name, and read takes them back in that
        // same order.
        parcel.writeString(offerType.offerTypeName);
        parcel.writeString(offerType.offerTypeNameAr);
        // The id goes out as -1 when null, or as 1 and then the id, so id 3 becomes 1, 3.
        if (offerType.offerTypeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(offerType.offerTypeId);
        }
        parcel.writeString(offerType.offerTypeNameEn);
    }

    @Override
    public OfferType getParcel() {
        return offerTypeParcel;
    }

    public static OfferType read(Parcel parcel, IdentityCollection identity) {
        int readInt = parcel.readInt();
        // A reserved key points at an object whose read has not finished, which read treats as a
        // loop and stops with an exception.
        if (identity.containsKey(readInt)) {
            if (identity.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OfferType) identity.get(readInt);
        }
        int id = identity.reserve();
        OfferType offerType = new OfferType();
        identity.put(id, offerType);
        offerType.offerTypeName = parcel.readString();
        offerType.offerTypeNameAr = parcel.readString();
        offerType.offerTypeId = (parcel.readInt() < 0) ? null : parcel.readInt();
        offerType.offerTypeNameEn = parcel.readString();
        return offerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public OfferType$$Parcelable readParcel(Parcel parcel) {
            // Each call starts an empty IdentityCollection, so keys only mean something within one
            // top-level read.
            return new OfferType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OfferType$$Parcelable[] newParcelArray(int i) {
            return new OfferType$$Parcelable[i];
        }
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newParcelArray(i);
        }
    }
}
