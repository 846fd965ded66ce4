/*
 * Parceler wrapper that carries a MobileCode through an Android Parcel. write and read walk the
 * same field order and share an IdentityCollection, so an instance already handled in the current
 * pass travels as its key alone. writeToParcel and CREATOR each start a fresh collection, so keys
 * are not shared between separate parcels.
 */
package sd.aqar.domain.mobilecodes.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileCode$$Parcelable
    implements Parcelable, ParcelWrapper<MobileCode>
{

    private MobileCode mobileCode;
    @SuppressWarnings("UnusedDeclaration")
    public final static MobileCode$$Parcelable.MobileCodeCreator CREATOR = new MobileCodeCreator();

    public MobileCode$$Parcelable(MobileCode mobileCode) {
        this.mobileCode = mobileCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mobileCode, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits just the key for an instance already in identityMap; otherwise it emits a new key and
     * then the eight fields, in the exact order read expects.
     */
    public static void write(MobileCode mobileCode, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(mobileCode);
        if ((identity != (-1))) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(mobileCode));
            parcel .writeString(mobileCode .code);
            parcel .writeString(mobileCode .mobile);
            parcel .writeString(mobileCode .errorMessage);
            parcel .writeString(mobileCode .created_at);
            parcel .writeString(mobileCode .id);
            parcel .writeString(mobileCode .expireAt);
            parcel .writeString(mobileCode .created_by);
            // Marker int for the nullable status: -1 for null, or 1 followed by the value, so a
            // status of 3 becomes 1, 3.
            if ((mobileCode .status == null)) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(1);
                parcel .writeInt(mobileCode .status);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MobileCode getParcel() {
        return mobileCode;
    }

    public static MobileCode read(Parcel parcel, IdentityCollection identityMap) {
        MobileCode mobileCode;
        int identity = parcel .readInt();
        // A known key returns the instance built earlier in this read; a key that is still
        // reserved means that instance is still being built, which is a loop.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            mobileCode = ((MobileCode) identityMap .get(identity));
        } else {
            // The new object is registered under its key before its fields are read.
            int reservation = identityMap .reserve();
            mobileCode = new MobileCode();
            identityMap .put(reservation, mobileCode);
            mobileCode .code = parcel .readString();
            mobileCode .mobile = parcel .readString();
            mobileCode .errorMessage = parcel .readString();
            mobileCode .created_at = parcel .readString();
            mobileCode .id = parcel .readString();
            mobileCode .expireAt = parcel .readString();
            mobileCode .created_by = parcel .readString();
            // Reads the marker first: a negative value gives null and no value follows; otherwise
            // the second readInt is the status.
            mobileCode .status = ((parcel .readInt() < 0)?null:parcel .readInt());
        }
        return mobileCode;
    }

    public static final class MobileCodeCreator implements Parcelable.Creator<MobileCode$$Parcelable> {

        @Override
        public MobileCode$$Parcelable createFromParcel(Parcel parcel) {
            return new MobileCode$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MobileCode$$Parcelable[] newArray(int size) {
            return new MobileCode$$Parcelable[size] ;
        }

    }

}
