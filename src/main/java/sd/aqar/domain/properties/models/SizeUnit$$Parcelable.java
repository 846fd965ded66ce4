/*
 * Lets a SizeUnit travel through an Android Parcel, writing unitNameEn, unitName, unitId and
 * unitNameAr in that order and reading them back in the same order. The IdentityCollection passed
 * between write and read gives each instance an integer key, so a unit reached twice in one pass,
 * for instance from a Property, is stored once and restored as one shared object. writeToParcel
 * and the CREATOR each start with an empty collection.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SizeUnit$$Parcelable implements Parcelable, ParcelWrapper<SizeUnit> {
    public static final SizeUnitCreator CREATOR = new SizeUnitCreator();
    private SizeUnit sizeUnit;

    public SizeUnit$$Parcelable(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sizeUnit, parcel, flags, new IdentityCollection());
    }

    /**
     * A known instance is written as its key alone. Otherwise put assigns a new key, which is
     * written first and followed by the four fields.
     */
    public static void write(SizeUnit sizeUnit, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sizeUnit);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(sizeUnit));
        parcel.writeString(sizeUnit.unitNameEn);
        parcel.writeString(sizeUnit.unitName);
        parcel.writeInt(sizeUnit.unitId);
        parcel.writeString(sizeUnit.unitNameAr);
    }

    @Override
    public SizeUnit getParcel() {
        return sizeUnit;
    }

    /**
     * A key already seen returns that instance, while one that is still reserved signals a loop
     * and throws. A new key reserves a slot and puts the empty SizeUnit there before the fields
     * are read.
     */
    public static SizeUnit read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SizeUnit) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SizeUnit sizeUnit = new SizeUnit();
        identityMap.put(reservation, sizeUnit);
        sizeUnit.unitNameEn = parcel.readString();
        sizeUnit.unitName = parcel.readString();
        sizeUnit.unitId = parcel.readInt();
        sizeUnit.unitNameAr = parcel.readString();
        return sizeUnit;
    }

    public static final class SizeUnitCreator implements Creator<SizeUnit$$Parcelable> {
        @Override
        public SizeUnit$$Parcelable createFromParcel(Parcel parcel) {
            return new SizeUnit$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SizeUnit$$Parcelable[] newArray(int size) {
            return new SizeUnit$$Parcelable[size];
        }
    }
}
