/*
 * Writes a State into an Android Parcel and reads it back. An IdentityCollection records objects
 * already handled, so a repeated instance is stored once and read back as the same object. write
 * and read must visit the fields in the same order: statusId, stateName, stateNameEn, stateId,
 * stateNameAr. CREATOR is what Android uses to rebuild the wrapper.
 */
package sd.aqar.domain.properties.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

    public class State$$Parcelable implements Parcelable, ParcelWrapper<State> {
        private State state;

        public static final ParcelCreator CREATOR = new ParcelCreator();

        public State$$Parcelable(State state) {
            this.state = state;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            write(state, parcel, flags, new IdentityCollection());
        }

        /**
         * If this State was already written with the same identity collection, only its key goes
         * out; otherwise a new key is written, followed by the fields.
         */
        public static void write(State state, Parcel parcel, int flags, IdentityCollection identity) {
            int key = identity.getKey(state);
            if (key != -1) {
                parcel.writeInt(key);
            } else {
                parcel.writeInt(identity.put(state));
                // A nullable Integer is written as -1 for null, or as 1 followed by the value, so
                // 42 becomes 1, 42.
                if (state.statusId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(state.statusId);
                }
                parcel.writeString(state.stateName);
                parcel.writeString(state.stateNameEn);
                if (state.stateId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(state.stateId);
                }
                parcel.writeString(state.stateNameAr);
            }
        }

        @Override
        public State getParcel() {
            return state;
        }

        /**
         * Reads the key first. A known key returns the earlier object, but a key that is reserved
         * and not yet filled means an object refers back to itself during construction, so reading
         * throws.
         */
        public static State read(Parcel parcel, IdentityCollection identity) {
            int id = parcel.readInt();
            if (identity.containsKey(id)) {
                if (identity.isReserved(id)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                return (State) identity.get(id);
            }
            // The slot is filled before any field is read, so a later reference to this key
            // resolves to this object.
            int reservation = identity.reserve();
            State state = new State();
            identity.put(reservation, state);
            // The first readInt is the null marker; only when it is not negative is a second
            // readInt taken as the value.
            state.statusId = parcel.readInt() < 0 ? null : parcel.readInt();
            state.stateName = parcel.readString();
            state.stateNameEn = parcel.readString();
            state.stateId = parcel.readInt() < 0 ? null : parcel.readInt();
            state.stateNameAr = parcel.readString();
            return state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final class ParcelCreator implements Parcelable.Creator<State$$Parcelable> {
            @Override
            public State$$Parcelable createFromParcel(Parcel parcel) {
                return new State$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public State$$Parcelable[] newArray(int size) {
                return new State$$Parcelable[size];
            }
        }
    }
