/*
 * Moves a Neighborhood through an Android Parcel by writing an identity key and its six fields in
 * one set order, then rebuilding it by reading that order back. writeToParcel and CREATOR each
 * begin a new IdentityCollection and call the static write and read. Those can share a collection,
 * so a Neighborhood met twice in one pass is written once and read back as one object.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Neighborhood$$Parcelable implements Parcelable, ParcelWrapper<Neighborhood> {
    private Neighborhood neighborhoodParcel;

    public static final Creator CREATOR = new Creator();

    public Neighborhood$$Parcelable(Neighborhood neighborhood) {
        this.neighborhoodParcel = neighborhood;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(neighborhoodParcel, parcel, i, new IdentityCollection());
    }

    public static void write(Neighborhood neighborhood, Parcel parcel, final int parcelFlags, IdentityCollection identity) {
        // Any result other than -1 is the key from this object's first write in the pass. It is
        // sent alone, so read returns that earlier instance.
        int identity2 = identity.getKey(neighborhood);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        // The wire order is key, neighborhood id, status, English name, city id, name, Arabic
        // name. Read relies on exactly this sequence, and changing one side without the other
        // misreads every field after the change.
        parcel.writeInt(identity.put(neighborhood));
        // A null Integer becomes a lone -1; a present one becomes 1 and then the value, so
        // neighborhoodId 5 is written as 1, 5.
        if (neighborhood.neighborhoodId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(neighborhood.neighborhoodId);
        }

        if (neighborhood.statusId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(neighborhood.statusId);
        }

        parcel.writeString(neighborhood.neighborhoodNameEn);
        if (neighborhood.cityId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(neighborhood.cityId);
        }
        parcel.writeString(neighborhood.neighborhoodName);
        parcel.writeString(neighborhood.neighborhoodNameAr);
    }

    @Override
    public Neighborhood getParcel() {
        return neighborhoodParcel;
    }

    public static Neighborhood read(Parcel parcel, IdentityCollection identity) {
        int readInt = parcel.readInt();
        // A known key returns the stored object. A key that is reserved but not yet filled means
        // that object is still being built, and the read stops with an exception.
        if (identity.containsKey(readInt)) {
            if (identity.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Neighborhood) identity.get(readInt);
        }
        int id = identity.reserve();
        Neighborhood neighborhood = new Neighborhood();
        identity.put(id, neighborhood);

        // The value readInt is evaluated only when the marker is not negative, consuming exactly
        // the one or two ints that write produced.
        neighborhood.neighborhoodId = (parcel.readInt() < 0) ? null : parcel.readInt();
        neighborhood.statusId = (parcel.readInt() < 0) ? null : parcel.readInt();
        neighborhood.neighborhoodNameEn = parcel.readString();
        neighborhood.cityId = (parcel.readInt() < 0) ? null : parcel.readInt();
        neighborhood.neighborhoodName = parcel.readString();
        neighborhood.neighborhoodNameAr = parcel.readString();
        return neighborhood;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final class Creator implements android.os.Parcelable.Creator {
        public Neighborhood$$Parcelable readParcel(Parcel parcel) {
            return new Neighborhood$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Neighborhood$$Parcelable[] newParcelArray(int i) {
            return new Neighborhood$$Parcelable[i];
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
