/*
 * Writes a Status into an Android Parcel and reads it back. An IdentityCollection records objects
 * already handled, so a repeated instance is stored once and restored as the same object. write
 * and read must keep the field order statusNameAr, statusId, statusName, statusNameEn.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

    public class Status$$Parcelable implements Parcelable, ParcelWrapper<Status> {
        private Status status;

        public static final ParcelCreator CREATOR = new ParcelCreator();

        public Status$$Parcelable(Status status) {
            this.status = status;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            write(status, parcel, flags, new IdentityCollection());
        }

        /**
         * A Status already written with this identity collection is sent as its key alone.
         * Otherwise a new key precedes the fields, and statusId is written as -1 for null or as 1
         * followed by the value.
         */
        public static void write(Status status, Parcel parcel, int flags, IdentityCollection identity) {
            int key = identity.getKey(status);
            if (key != -1) {
                parcel.writeInt(key);
            } else {
                parcel.writeInt(identity.put(status));
                parcel.writeString(status.statusNameAr);
                if (status.statusId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(status.statusId);
                }
                parcel.writeString(status.statusName);
                parcel.writeString(status.statusNameEn);
            }
        }

        @Override
        public Status getParcel() {
            return status;
        }

        /**
         * A known key returns the earlier object. A key reserved but not yet filled signals a
         * self-reference during construction and throws.
         */
        public static Status read(Parcel parcel, IdentityCollection identity) {
            int id = parcel.readInt();
            if (identity.containsKey(id)) {
                if (identity.isReserved(id)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                return (Status) identity.get(id);
            }
            // Reserving and filling the slot before reading the fields lets later references to
            // this key resolve to this object.
            int reservation = identity.reserve();
            Status status = new Status();
            identity.put(reservation, status);
            status.statusNameAr = parcel.readString();
            // The first readInt is the null marker; a second readInt supplies the value only when
            // the marker is not negative.
            status.statusId = parcel.readInt() < 0 ? null : parcel.readInt();
            status.statusName = parcel.readString();
            status.statusNameEn = parcel.readString();
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class ParcelCreator implements Parcelable.Creator<Status$$Parcelable> {
            @Override
            public Status$$Parcelable createFromParcel(Parcel parcel) {
                return new Status$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public Status$$Parcelable[] newArray(int size) {
                return new Status$$Parcelable[size];
            }
        }
    }
