/*
 * Wraps a Category so Android can pass it through a Parcel: write puts out an identity key and
 * then the fields in a fixed order, and read takes them back in that same order. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * other wrappers can call with a shared collection. A Category met again within one pass is then
 * sent as its key only and comes back as the same instance.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {
    private Category categoryParcel;

    public static final Creator CREATOR = new Creator();

    public Category$$Parcelable(Category category) {
        this.categoryParcel = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(categoryParcel, parcel, i, new IdentityCollection());
    }

    public static void write(Category category, Parcel parcel, final int parcelFlags, IdentityCollection identity) {
        // getKey gives -1 for an object not yet written in this pass; any other value is its
        // earlier key, and writing that key alone is enough.
        int identity2 = identity.getKey(category);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(category));
        parcel.writeString(category.categoryNameAr);
        parcel.writeString(category.categoryNameEn);
        parcel.writeString(category.categoryName);
        // A nullable Integer goes out as a marker and then the value: id 7 becomes 1, 7, while
        // null becomes a lone -1, which read tells apart by the marker's sign.
        if (category.categoryId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(category.categoryId);
        }
    }

    @Override
    public Category getParcel() {
        return categoryParcel;
    }

    public static Category read(Parcel parcel, IdentityCollection identity) {
        int readInt = parcel.readInt();
        if (identity.containsKey(readInt)) {
            if (identity.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category) identity.get(readInt);
        }
        int id = identity.reserve();
        Category category = new Category();
        identity.put(id, category);
        category.categoryNameAr = parcel.readString();
        category.categoryNameEn = parcel.readString();
        category.categoryName = parcel.readString();
        // The first readInt is the marker; the second runs only when the marker is not negative,
        // so it consumes exactly what write produced.
        category.categoryId = (parcel.readInt() < 0) ? null : parcel.readInt();
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final class Creator implements
            android.os.Parcelable.Creator {
        public Category$$Parcelable readParcel(Parcel parcel) {
            // Each top-level read starts an empty IdentityCollection, so keys only mean something
            // within that one read.
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Category$$Parcelable[] newParcelArray(int i) {
            return new Category$$Parcelable[i];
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
