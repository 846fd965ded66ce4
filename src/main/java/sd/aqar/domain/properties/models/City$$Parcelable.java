/*
 * Carries a City through an Android Parcel as an identity key followed by its six fields in one
 * fixed order, which read takes back in that order. The public entry points open a fresh
 * IdentityCollection per pass, while the static write and read accept a shared one. A City reached
 * twice in one pass is sent once and returns as a single instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class City$$Parcelable implements Parcelable, ParcelWrapper<City> {
    private City cityParcel;

    public static final Creator CREATOR = new Creator();

    public City$$Parcelable(City city) {
        this.cityParcel = city;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(cityParcel, parcel, i, new IdentityCollection());
    }

    public static void write(City city, Parcel parcel, final int parcelFlags, IdentityCollection identity) {
        // A value other than -1 is the key this City got when it was first written in the pass,
        // and read uses that key alone to find the earlier instance.
        int identity2 = identity.getKey(city);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        // The wire order is key, Arabic name, status, name, state, English name, city id. Read
        // must follow it field for field; swapping any two here would shift every later value.
        parcel.writeInt(identity.put(city));
        parcel.writeString(city.cityNameAr);
        if (city.statusId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(city.statusId);
        }
        parcel.writeString(city.cityName);

        if (city.stateId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(city.stateId);
        }
        parcel.writeString(city.cityNameEn);

        if (city.cityId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(city.cityId);
        }
    }

    @Override
    public City getParcel() {
        return cityParcel;
    }

    public static City read(Parcel parcel, IdentityCollection identity) {
        int readInt = parcel.readInt();
        if (identity.containsKey(readInt)) {
            if (identity.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (City) identity.get(readInt);
        }
        // The new City is stored under the id reserve returns, not under the key just read, so
        // back-references match only while writer and reader number objects in the same order.
        int id = identity.reserve();
        City city = new City();
        identity.put(id, city);

        city.cityNameAr = parcel.readString();
        // Each Integer arrives as a marker and then, only if the marker is not negative, its
        // value: -1 gives null, while 1, 12 gives 12.
        city.statusId = (parcel.readInt() < 0) ? null : parcel.readInt();
        city.cityName = parcel.readString();
        city.stateId = (parcel.readInt() < 0) ? null : parcel.readInt();
        city.cityNameEn = parcel.readString();
        city.cityId = (parcel.readInt() < 0) ? null : parcel.readInt();
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final class Creator implements android.os.Parcelable.Creator {
        public City$$Parcelable readParcel(Parcel parcel) {
            return new City$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public City$$Parcelable[] newParcelArray(int i) {
            return new City$$Parcelable[i];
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
