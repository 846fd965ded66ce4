/*
 * Converts an Attribute to and from a Parcel, handing its nested Metadata to the Metadata
 * wrapper's static write and read with the same IdentityCollection. writeToParcel and the CREATOR
 * each open a fresh collection, then write and read walk the fields in one fixed order: id,
 * required flag, metadata, value id, value, name. An object reached again in the same pass is
 * stored as its key only, and read rebuilds it as the same instance. Any field added to Attribute
 * must be added to both methods at the same position.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Attribute$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Attribute>
{

    private Attribute wrapped;
    public static final AttributeParcelCreator CREATOR = new AttributeParcelCreator();

    public Attribute$$Parcelable(Attribute attribute)
    {
        wrapped = attribute;
    }

    public int describeContents()
    {
        return 0;
    }

    public Attribute getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per top-level write means identity sharing only spans this one parcel
        // operation.
        write(wrapped, parcel, i, new org.parceler.IdentityCollection());
    }

    public static void write(Attribute attribute, Parcel parcel, int i, org.parceler.IdentityCollection identityMap)
    {
        int j = identityMap.getKey(attribute);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The identity key is written first so the reader can tell a fresh object from a
            // back-reference.
            parcel.writeInt(identityMap.put(attribute));
            if(attribute.attributeId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(attribute.attributeId.intValue());
            }
            // A nullable Boolean is written as -1 for null, or 1 followed by 1 for true and 0 for
            // false; false becomes 1, 0.
            if(attribute.isRequired == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(attribute.isRequired.booleanValue() ? 1 : 0);
            }
            // Metadata sits between the two Integer fields, so read must call the Metadata reader
            // at the same point or every later value is misread.
            Attribute$Metadata$$Parcelable.write(attribute.metadata, parcel, i, identityMap);
            if(attribute.attributeValueId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(attribute.attributeValueId.intValue());
            }
            parcel.writeString(attribute.attributeValue);
            parcel.writeString(attribute.attributeName);
        }
    }

    public static Attribute read(Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        // A key already present means this Attribute was written earlier in the same parcel.
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Attribute)identityMap.get(i);
        } else
        {
            // The Attribute is registered under a reserved key before its fields, including nested
            // Metadata, are read.
            int j = identityMap.reserve();
            Attribute attribute = new Attribute();
            identityMap.put(j, attribute);
            attribute.attributeId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            // Only a stored 1 yields true; any other stored value comes back false.
            attribute.isRequired = (parcel.readInt() >= 0) ? Boolean.valueOf(parcel.readInt() == 1) : null;
            // Passing the same identityMap lets a Metadata key seen earlier in this parcel resolve
            // to the instance already built.
            attribute.metadata = Attribute$Metadata$$Parcelable.read(parcel, identityMap);
            attribute.attributeValueId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            attribute.attributeValue = parcel.readString();
            attribute.attributeName = parcel.readString();
            return attribute;
        }
    }


    public static final class AttributeParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return wrapFromParcel(parcel);
        }

        public Attribute$$Parcelable wrapFromParcel(Parcel parcel)
        {
            return new Attribute$$Parcelable(Attribute$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public Attribute$$Parcelable[] newWrapperArray(int i)
        {
            return new Attribute$$Parcelable[i];
        }

        public AttributeParcelCreator()
        {
        }
    }

}
