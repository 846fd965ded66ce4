/*
 * Converts Attribute.Metadata to and from a Parcel, including its array of ListMetaData choices,
 * which are delegated one by one to the ListMetaData wrapper. write emits min, max, type, the list
 * and the plus flag in that order, and read consumes them in the same order, sharing one
 * IdentityCollection with any caller such as the Attribute wrapper. Nullable boxed fields carry a
 * leading marker, and the array carries its length as the marker. Repeated objects are stored once
 * and rebuilt as the same instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Attribute$Metadata$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Attribute.Metadata>
{

    private Attribute.Metadata wrapped;
    public static final MetadataParcelCreator CREATOR = new MetadataParcelCreator();

    public Attribute$Metadata$$Parcelable(Attribute.Metadata metadata)
    {
        wrapped = metadata;
    }

    public int describeContents()
    {
        return 0;
    }

    public Attribute.Metadata getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Called only when Metadata is parceled on its own; nested inside an Attribute the static
        // write is used directly.
        write(wrapped, parcel, i, new org.parceler.IdentityCollection());
    }

    public static void write(Attribute.Metadata metadata, Parcel parcel, int i, org.parceler.IdentityCollection identityMap)
    {
        int j = identityMap.getKey(metadata);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The identity key comes first so the reader can detect a back-reference before any
            // field.
            parcel.writeInt(identityMap.put(metadata));
            if(metadata.min == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(metadata.min.intValue());
            }
            if(metadata.max == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(metadata.max.intValue());
            }
            parcel.writeString(metadata.type);
            // The array length doubles as its marker: -1 for null, otherwise the count followed by
            // each element, so an empty array writes just 0.
            if(metadata.list == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(metadata.list.length);
                Attribute.Metadata.ListMetaData listItems[] = metadata.list;
                int k = listItems.length;
                for(int l = 0; l < k; l++)
                {
                    Attribute.Metadata.ListMetaData listItem = listItems[l];
                    // Each element goes through the ListMetaData writer with the shared
                    // identityMap, so an element repeated in the array is stored as a key only.
                    Attribute$Metadata$ListMetaData$$Parcelable.write(listItem, parcel, i, identityMap);
                }

            }
            // The plus flag is written last; a null Boolean writes -1, otherwise 1 then 1 or 0.
            if(metadata.plus == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(metadata.plus.booleanValue() ? 1 : 0);
            }
        }
    }

    public static Attribute.Metadata read(Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        // The leading int is the identity key written by write.
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Attribute.Metadata)identityMap.get(i);
        } else
        {
            // Registering before reading fields lets nested elements refer back to this Metadata.
            int j = identityMap.reserve();
            Attribute.Metadata metadata = new Attribute.Metadata();
            identityMap.put(j, metadata);
            metadata.min = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            metadata.max = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            metadata.type = parcel.readString();
            // k is the length marker: negative means the array was null, 0 means an empty array,
            // keeping the two cases distinct.
            int k = parcel.readInt();
            Attribute.Metadata.ListMetaData listItems[];
            if(k < 0)
            {
                listItems = null;
            } else
            {
                // For a length of 2 this allocates two slots and reads two ListMetaData records in
                // order.
                listItems = new Attribute.Metadata.ListMetaData[k];
                for(int l = 0; l < k; l++)
                    listItems[l] = Attribute$Metadata$ListMetaData$$Parcelable.read(parcel, identityMap);

            }
            metadata.list = listItems;
            // Only a stored 1 becomes true; any other stored value becomes false.
            metadata.plus = (parcel.readInt() >= 0) ? Boolean.valueOf(parcel.readInt() == 1) : null;
            return metadata;
        }
    }


    public static final class MetadataParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return wrapFromParcel(parcel);
        }

        public Attribute$Metadata$$Parcelable wrapFromParcel(Parcel parcel)
        {
            return new Attribute$Metadata$$Parcelable(Attribute$Metadata$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public Attribute$Metadata$$Parcelable[] newWrapperArray(int i)
        {
            return new Attribute$Metadata$$Parcelable[i];
        }

        public MetadataParcelCreator()
        {
        }
    }

}
