/*
 * Converts Attribute.Metadata.ListMetaData, one choice with an id and two names, to and from a
 * Parcel. It is usually reached through the Metadata wrapper, which calls the static write and
 * read once per array element with a shared IdentityCollection, while writeToParcel and the
 * CREATOR handle a standalone item with a fresh collection. Each item is written as its identity
 * key and then nameAr, id and nameEn, and read takes them back in that order. An item already
 * written in the same pass is written as its key alone and read back as the same instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Attribute$Metadata$ListMetaData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Attribute.Metadata.ListMetaData>
{

    private Attribute.Metadata.ListMetaData wrapped;
    public static final ListMetaDataParcelCreator CREATOR = new ListMetaDataParcelCreator();

    public Attribute$Metadata$ListMetaData$$Parcelable(Attribute.Metadata.ListMetaData listMetaData)
    {
        wrapped = listMetaData;
    }

    public int describeContents()
    {
        return 0;
    }

    public Attribute.Metadata.ListMetaData getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(wrapped, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * The identityMap comes from the caller, so within one Metadata list a repeated item is
     * detected across elements.
     */
    public static void write(Attribute.Metadata.ListMetaData listMetaData, Parcel parcel, int i, org.parceler.IdentityCollection identityMap)
    {
        int j = identityMap.getKey(listMetaData);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityMap.put(listMetaData));
            // The parcel order is nameAr, id, nameEn, which differs from the field declaration
            // order; only read has to match it.
            parcel.writeString(listMetaData.nameAr);
            // A null id writes -1; otherwise 1 and then the value, so id 4 becomes 1, 4.
            if(listMetaData.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(listMetaData.id.intValue());
            }
            parcel.writeString(listMetaData.nameEn);
        }
    }

    /**
     * Returns the earlier instance when the key was already seen in this read.
     */
    public static Attribute.Metadata.ListMetaData read(Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            // A reserved key marks an item still under construction, so handing it back would
            // yield a partly filled object.
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Attribute.Metadata.ListMetaData)identityMap.get(i);
        } else
        {
            // Reserve and put register the new item before its fields are read.
            int j = identityMap.reserve();
            Attribute.Metadata.ListMetaData listMetaData = new Attribute.Metadata.ListMetaData();
            identityMap.put(j, listMetaData);
            listMetaData.nameAr = parcel.readString();
            // The marker is read first; only when it is non-negative is the next int taken as the
            // id.
            listMetaData.id = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            listMetaData.nameEn = parcel.readString();
            return listMetaData;
        }
    }


    public static final class ListMetaDataParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return wrapFromParcel(parcel);
        }

        public Attribute$Metadata$ListMetaData$$Parcelable wrapFromParcel(Parcel parcel)
        {
            // A standalone read starts its own identity collection, unrelated to any list it came
            // from.
            return new Attribute$Metadata$ListMetaData$$Parcelable(Attribute$Metadata$ListMetaData$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public Attribute$Metadata$ListMetaData$$Parcelable[] newWrapperArray(int i)
        {
            return new Attribute$Metadata$ListMetaData$$Parcelable[i];
        }

        public ListMetaDataParcelCreator()
        {
        }
    }

}
