/*
 * Passes an IsFavorite through an Android Parcel as an identity key followed by its single
 * nullable Boolean. The instance entry points open a fresh IdentityCollection per pass and hand
 * off to the static write and read. Those can share one collection, so an object seen twice in a
 * pass travels once and returns as one instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IsFavorite$$Parcelable implements Parcelable, ParcelWrapper<IsFavorite> {

    private IsFavorite favoriteParcel;

    public static final Creator CREATOR = new Creator();

    public IsFavorite$$Parcelable(IsFavorite favorite) {
        this.favoriteParcel = favorite;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(favoriteParcel, parcel, i, new IdentityCollection());
    }

    public static void write(IsFavorite isFavorite, Parcel parcel, final int parcelFlags, IdentityCollection identity) {
        // -1 means this object has not yet been written in the current pass; any other value is
        // its earlier key.
        int identity2 = identity.getKey(isFavorite);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(isFavorite));
        // A Boolean takes two ints: -1 for null, or else 1 followed by 1 for true or 0 for false.
        if (isFavorite.isFavorite == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isFavorite.isFavorite ? 1 : 0);
        }
    }

    @Override
    public IsFavorite getParcel() {
        return favoriteParcel;
    }

    public static IsFavorite read(Parcel parcel, IdentityCollection identity) {
        int readInt = parcel.readInt();
        if (identity.containsKey(readInt)) {
            if (identity.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (IsFavorite) identity.get(readInt);
        }

        // reserve and then put register the new object before its field is read, so later
        // references to this key resolve to it.
        int id = identity.reserve();
        IsFavorite isFavoriteParcel = new IsFavorite();
        identity.put(id, isFavoriteParcel);
        // The second readInt runs only when the marker is not negative, and only a value of
        // exactly 1 becomes true: 1, 1 reads as true and 1, 0 as false. A negative marker
        // overwrites the false default with null.
        isFavoriteParcel.isFavorite = (parcel.readInt() < 0) ? null : parcel.readInt() == 1;
        return isFavoriteParcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final class Creator implements android.os.Parcelable.Creator {
        public IsFavorite$$Parcelable readParcel(Parcel parcel) {
            return new IsFavorite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public IsFavorite$$Parcelable[] newParcelArray(int i) {
            return new IsFavorite$$Parcelable[i];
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
