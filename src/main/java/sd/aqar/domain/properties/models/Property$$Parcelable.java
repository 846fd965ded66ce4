/*
 * Flattens a Property and everything it references into an Android Parcel and rebuilds it from
 * one. write emits the fields in one fixed sequence and read consumes them in exactly that
 * sequence, so adding or reordering a field means changing both together. Nested objects, arrays
 * of them and the owner go to their own Parcelable helpers with the same IdentityCollection, so an
 * instance reached twice anywhere in the graph is written once and restored as one shared object.
 * Nullable values carry a leading marker int so that null survives the round trip.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import sd.aqar.domain.users.models.User$$Parcelable;

public class Property$$Parcelable implements Parcelable, ParcelWrapper<Property> {
    public static final PropertyCreator CREATOR = new PropertyCreator();
    private Property property;

    public Property$$Parcelable(Property property) {
        this.property = property;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(property, parcel, flags, new IdentityCollection());
    }

    /**
     * Like the nested helpers, this starts with the identity key, and a Property already written
     * in this pass becomes just that key.
     */
    public static void write(Property property, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(property);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(property));
        parcel.writeString(property.country);
        // Arrays are written as a count followed by each element, and -1 stands for a null array
        // so that null and empty stay distinct. For example, two attachments give 2 followed by
        // both attachments' data, and an empty array gives just 0.
        if (property.amenities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(property.amenities.length);
            for (Amenity amenity : property.amenities) {
                Amenity$$Parcelable.write(amenity, parcel, flags, identityMap);
            }
        }
        if (property.attachments == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(property.attachments.length);
            for (Attachment attachment : property.attachments) {
                Attachment$$Parcelable.write(attachment, parcel, flags, identityMap);
            }
        }
        // The City is written inline at this position by its own helper, sharing identityMap so
        // that a City also held elsewhere in the graph is not duplicated.
        City$$Parcelable.write(property.city, parcel, flags, identityMap);
        // Boxed values use a marker: -1 alone for null, otherwise 1 followed by the value. So
        // fixedAd true becomes 1, 1 and false becomes 1, 0.
        if (property.fixedAd == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(property.fixedAd.booleanValue() ? 1 : 0);
        }
        if (property.latitude == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(property.latitude.doubleValue());
        }
        parcel.writeString(property.description);
        OfferType$$Parcelable.write(property.offerType, parcel, flags, identityMap);
        parcel.writeString(property.createdAt);
        if (property.price == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(property.price.intValue());
        }
        parcel.writeString(property.street);
        SizeUnit$$Parcelable.write(property.sizeUnit, parcel, flags, identityMap);
        parcel.writeString(property.commission);
        PriceCurrency$$Parcelable.write(property.currency, parcel, flags, identityMap);
        parcel.writeString(property.propertyLink);
        Block$$Parcelable.write(property.block, parcel, flags, identityMap);
        State$$Parcelable.write(property.state, parcel, flags, identityMap);
        parcel.writeString(property.propertyId);
        if (property.longitude == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(property.longitude.doubleValue());
        }
        parcel.writeString(property.updatedAt);
        User$$Parcelable.write(property.owner, parcel, flags, identityMap);
        parcel.writeString(property.address);
        parcel.writeString(property.supervisorNotes);
        // viewsCount is a primitive int, so it is written directly with no null marker.
        parcel.writeInt(property.viewsCount);
        parcel.writeString(property.shortPrice);
        parcel.writeString(property.adNumber);
        if (property.attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(property.attributes.length);
            for (Attribute attribute : property.attributes) {
                Attribute$$Parcelable.write(attribute, parcel, flags, identityMap);
            }
        }
        if (property.sizeM2 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(property.sizeM2.intValue());
        }
        Neighborhood$$Parcelable.write(property.neighborhood, parcel, flags, identityMap);
        Category$$Parcelable.write(property.category, parcel, flags, identityMap);
        Status$$Parcelable.write(property.status, parcel, flags, identityMap);
    }

    @Override
    public Property getParcel() {
        return property;
    }

    /**
     * Reads the identity key first and returns the already-built Property for a known key. A key
     * that is only reserved means a loop, and reading ends with an exception.
     */
    public static Property read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Property) identityMap.get(identity);
        }
        // The empty Property is put under the reserved key before any field is read, matching the
        // key write assigned to it.
        int reservation = identityMap.reserve();
        Property property = new Property();
        identityMap.put(reservation, property);
        property.country = parcel.readString();
        Amenity[] amenities;
        int amenityCount = parcel.readInt();
        // Any negative count, such as the -1 written for a null array, gives null, while a count
        // of 0 gives an empty array.
        if (amenityCount < 0) {
            amenities = null;
        } else {
            amenities = new Amenity[amenityCount];
            int index = 0;
            while (index < amenityCount) {
                amenities[index] = Amenity$$Parcelable.read(parcel, identityMap);
                index++;
            }
        }
        property.amenities = amenities;
        Attachment[] attachments;
        int attachmentCount = parcel.readInt();
        if (attachmentCount < 0) {
            attachments = null;
        } else {
            attachments = new Attachment[attachmentCount];
            int index = 0;
            while (index < attachmentCount) {
                attachments[index] = Attachment$$Parcelable.read(parcel, identityMap);
                index++;
            }
        }
        property.attachments = attachments;
        property.city = City$$Parcelable.read(parcel, identityMap);
        // The first readInt is the null marker. The second, read only when the marker is not
        // negative, is the value; a stored 1 means true and any other value false.
        property.fixedAd = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        property.latitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        property.description = parcel.readString();
        property.offerType = OfferType$$Parcelable.read(parcel, identityMap);
        property.createdAt = parcel.readString();
        // Same marker scheme for price: -1 yields null, otherwise the next int is the price.
        Integer price = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        property.price = price;
        property.street = parcel.readString();
        property.sizeUnit = SizeUnit$$Parcelable.read(parcel, identityMap);
        property.commission = parcel.readString();
        property.currency = PriceCurrency$$Parcelable.read(parcel, identityMap);
        property.propertyLink = parcel.readString();
        property.block = Block$$Parcelable.read(parcel, identityMap);
        property.state = State$$Parcelable.read(parcel, identityMap);
        property.propertyId = parcel.readString();
        property.longitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        property.updatedAt = parcel.readString();
        // The owner is restored through the users package's helper with the same identityMap, so
        // its keys share one numbering with the property's other objects.
        property.owner = User$$Parcelable.read(parcel, identityMap);
        property.address = parcel.readString();
        property.supervisorNotes = parcel.readString();
        property.viewsCount = parcel.readInt();
        property.shortPrice = parcel.readString();
        property.adNumber = parcel.readString();
        Attribute[] attributes;
        int attributeCount = parcel.readInt();
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new Attribute[attributeCount];
            int index = 0;
            while (index < attributeCount) {
                attributes[index] = Attribute$$Parcelable.read(parcel, identityMap);
                index++;
            }
        }
        property.attributes = attributes;
        // sizeM2 follows the marker scheme with the check written as an if: a marker of 0 or more
        // means a size int follows.
        Integer sizeM2 = null;
        if (parcel.readInt() >= 0) {
            sizeM2 = Integer.valueOf(parcel.readInt());
        }
        property.sizeM2 = sizeM2;
        property.neighborhood = Neighborhood$$Parcelable.read(parcel, identityMap);
        property.category = Category$$Parcelable.read(parcel, identityMap);
        property.status = Status$$Parcelable.read(parcel, identityMap);
        return property;
    }

    public static final class PropertyCreator implements Creator<Property$$Parcelable> {
        @Override
        public Property$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level Parcel is decoded with its own new key numbering, matching the fresh
            // collection writeToParcel starts with.
            return new Property$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Property$$Parcelable[] newArray(int size) {
            return new Property$$Parcelable[size];
        }
    }
}
