/*
 * Converts an Amenity to and from an Android Parcel so it can be passed wherever a Parcelable is
 * expected. writeToParcel and the CREATOR each start a fresh Parceler IdentityCollection and
 * delegate to the static write and read, which other wrappers can also call with a shared
 * collection. A new object is written as its identity key followed by its fields; an object
 * already written is written as its key alone. read consumes values in exactly the order write
 * emits them, so the two must change together.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Amenity$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Amenity>
{

    private Amenity wrapped;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final AmenityParcelCreator CREATOR = new AmenityParcelCreator();

    public Amenity$$Parcelable(Amenity amenity)
    {
        wrapped = amenity;
    }

    public int describeContents()
    {
        return 0;
    }

    public Amenity getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(wrapped, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * The identityMap is shared across one whole write so that an object reached twice is stored
     * only once.
     */
    public static void write(Amenity amenity, Parcel parcel, int i, org.parceler.IdentityCollection identityMap)
    {
        int j = identityMap.getKey(amenity);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityMap.put(amenity));
            // A nullable Integer is written as a marker: -1 for null, or 1 followed by the value,
            // so id 7 becomes 1, 7.
            if(amenity.amenityId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(amenity.amenityId.intValue());
            }
            parcel.writeString(amenity.amenityNameAr);
            parcel.writeString(amenity.amenityName);
            parcel.writeString(amenity.amenityNameEn);
        }
    }

    /**
     * The first int is the identity key; a key already in the map is a back-reference to an object
     * built earlier in this read.
     */
    public static Amenity read(Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            // A reserved key belongs to an object still being filled, so returning it would hand
            // back a half-built instance.
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Amenity)identityMap.get(i);
        } else
        {
            // The empty Amenity is registered before its fields are read so that references to it
            // can resolve.
            int j = identityMap.reserve();
            Amenity amenity = new Amenity();
            identityMap.put(j, amenity);
            // Only a non-negative marker is followed by a value, matching the -1 or 1 written
            // above.
            amenity.amenityId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            amenity.amenityNameAr = parcel.readString();
            amenity.amenityName = parcel.readString();
            amenity.amenityNameEn = parcel.readString();
            return amenity;
        }
    }


    public static final class AmenityParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return wrapFromParcel(parcel);
        }

        public Amenity$$Parcelable wrapFromParcel(Parcel parcel)
        {
            return new Amenity$$Parcelable(Amenity$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public Amenity$$Parcelable[] newWrapperArray(int i)
        {
            return new Amenity$$Parcelable[i];
        }

        public AmenityParcelCreator()
        {
        }
    }

}
