/*
 * Lets a PriceCurrency travel through an Android Parcel by writing its five fields in one fixed
 * order and reading them back in that same order. write and read share an IdentityCollection that
 * gives each instance an integer key, so an object met again in the same pass is stored as just
 * its key and restored as the same instance. writeToParcel and the CREATOR each start a fresh
 * collection, while Property$$Parcelable passes its own down so that keys stay unique across a
 * whole Property.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceCurrency$$Parcelable implements Parcelable, ParcelWrapper<PriceCurrency> {
    public static final PriceCurrencyCreator CREATOR = new PriceCurrencyCreator();
    private PriceCurrency priceCurrency;

    public PriceCurrency$$Parcelable(PriceCurrency priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(priceCurrency, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is always the identity key. When the instance already has a key, only that key
     * is written and the fields are skipped, because read will look the object up instead.
     */
    public static void write(PriceCurrency priceCurrency, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(priceCurrency);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(priceCurrency));
        parcel.writeString(priceCurrency.currencyNameEn);
        parcel.writeString(priceCurrency.currencyName);
        parcel.writeString(priceCurrency.currencyNameAr);
        parcel.writeInt(priceCurrency.currencyId);
        parcel.writeString(priceCurrency.currencyCode);
    }

    @Override
    public PriceCurrency getParcel() {
        return priceCurrency;
    }

    /**
     * Mirrors write: a key already in identityMap returns the earlier instance. A key that is
     * still only reserved means that object is mid-construction, so reading stops with an
     * exception.
     */
    public static PriceCurrency read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceCurrency) identityMap.get(identity);
        }
        // A key is reserved and the new empty object is put under it before any field is read,
        // which matches the key write handed out for this instance.
        int reservation = identityMap.reserve();
        PriceCurrency priceCurrency = new PriceCurrency();
        identityMap.put(reservation, priceCurrency);
        priceCurrency.currencyNameEn = parcel.readString();
        priceCurrency.currencyName = parcel.readString();
        priceCurrency.currencyNameAr = parcel.readString();
        priceCurrency.currencyId = parcel.readInt();
        priceCurrency.currencyCode = parcel.readString();
        return priceCurrency;
    }

    public static final class PriceCurrencyCreator implements Creator<PriceCurrency$$Parcelable> {
        @Override
        public PriceCurrency$$Parcelable createFromParcel(Parcel parcel) {
            return new PriceCurrency$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceCurrency$$Parcelable[] newArray(int size) {
            return new PriceCurrency$$Parcelable[size];
        }
    }
}
