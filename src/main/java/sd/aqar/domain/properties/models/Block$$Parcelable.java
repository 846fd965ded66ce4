/*
 * Converts a Block to and from an Android Parcel. writeToParcel and the CREATOR each open a fresh
 * Parceler IdentityCollection and delegate to the static write and read, which can also be called
 * by other wrappers with a shared collection. write emits an identity key and then blockId,
 * neighborhoodId, statusId and the three names, and read consumes them in that same order. A Block
 * already written in the same pass is written as its key only and read back as the same instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Block$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Block>
{

    private Block wrapped;
    public static final BlockParcelCreator CREATOR = new BlockParcelCreator();

    public Block$$Parcelable(Block block)
    {
        wrapped = block;
    }

    public int describeContents()
    {
        return 0;
    }

    public Block getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(wrapped, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * The identityMap spans one whole write, so a Block reached twice is stored once.
     */
    public static void write(Block block, Parcel parcel, int i, org.parceler.IdentityCollection identityMap)
    {
        // A value other than -1 means this Block was already written and only its key is needed.
        int j = identityMap.getKey(block);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put assigns the identity key, written ahead of the fields so the reader can spot
            // back-references.
            parcel.writeInt(identityMap.put(block));
            // Each nullable Integer takes a marker: -1 for null, or 1 and then the value, so
            // neighborhoodId 12 becomes 1, 12.
            if(block.blockId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(block.blockId.intValue());
            }
            if(block.neighborhoodId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(block.neighborhoodId.intValue());
            }
            if(block.statusId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(block.statusId.intValue());
            }
            // Strings are written without a separate marker; the parcel's own string encoding
            // keeps null distinct.
            parcel.writeString(block.blockName);
            parcel.writeString(block.blockNameEn);
            parcel.writeString(block.blockNameAr);
        }
    }

    public static Block read(Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        // The leading int is the identity key produced by write.
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            // A reserved key means the Block is still being built, so deserialization stops
            // instead of returning a partial object.
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Block)identityMap.get(i);
        } else
        {
            // The new Block is registered under a reserved key before its fields are read.
            int j = identityMap.reserve();
            Block block = new Block();
            identityMap.put(j, block);
            // Each of these three lines reads a marker and only then the value, in the same order
            // as write.
            block.blockId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            block.neighborhoodId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            block.statusId = (parcel.readInt() >= 0) ? Integer.valueOf(parcel.readInt()) : null;
            block.blockName = parcel.readString();
            block.blockNameEn = parcel.readString();
            block.blockNameAr = parcel.readString();
            return block;
        }
    }


    public static final class BlockParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return wrapFromParcel(parcel);
        }

        public Block$$Parcelable wrapFromParcel(Parcel parcel)
        {
            // A standalone read starts a fresh identity collection.
            return new Block$$Parcelable(Block$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public Block$$Parcelable[] newWrapperArray(int i)
        {
            return new Block$$Parcelable[i];
        }

        public BlockParcelCreator()
        {
        }
    }

}
