/*
 * Lets a User travel through an Android Parcel by using Parceler's IdentityCollection. write emits
 * an identity key and then the eight fields in a fixed order, and read consumes them in exactly
 * that order, so the two must change together. If an instance has already been seen in the same
 * collection, only its key is written, and read returns the cached object. CREATOR is the static
 * field Android looks up to rebuild the wrapper.
 */
package sd.aqar.domain.users.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
  private User user;

  public static final User$$Parcelable.UserParcelableCreator CREATOR = new User$$Parcelable.UserParcelableCreator();

  public User$$Parcelable(User user) {
    this.user = user;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starts a new IdentityCollection for each top-level write, so reuse by key applies only
    // within this one call.
    write(user, parcel, flags, new IdentityCollection());
  }

  public static void write(User user, Parcel parcel, int flags, IdentityCollection identitySet) {
    // getKey returns -1 for an instance not yet recorded. Any other value means the user was
    // already written, and only that key goes into the parcel.
    int identity = identitySet.getKey(user);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Records the user and writes its new key first, because read uses that int to decide
      // whether field data follows.
      parcel.writeInt(identitySet.put(user));
      // Field order: avatarUrl, roleId, mobile, fullName, bio, userId, email, avatarThumbUrl.
      // Reordering here without doing the same in read shifts every value; for example, roleId
      // would be read as a string.
      parcel.writeString(user.avatarUrl);
      parcel.writeInt(user.roleId);
      parcel.writeString(user.mobile);
      parcel.writeString(user.fullName);
      parcel.writeString(user.bio);
      parcel.writeString(user.userId);
      parcel.writeString(user.email);
      parcel.writeString(user.avatarThumbUrl);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public User getParcel() {
    return user;
  }

  public static User read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known key means the object was built earlier in this read, so no field data follows it in
    // the parcel.
    if (identitySet.containsKey(identity)) {
      // A key that is still reserved belongs to an object that is being built, so returning it
      // would hand out a half-filled instance.
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (User) identitySet.get(identity);
    } else {
      // Reserves the key before building the object, so a nested reference back to it can be
      // detected as a loop by the check above.
      int key = identitySet.reserve();
      User user = new User();
      // Puts the empty User under its key before reading the fields, so later lookups of this key
      // return the same instance.
      identitySet.put(key, user);
      user.avatarUrl = parcel.readString();
      user.roleId = parcel.readInt();
      user.mobile = parcel.readString();
      user.fullName = parcel.readString();
      user.bio = parcel.readString();
      user.userId = parcel.readString();
      user.email = parcel.readString();
      user.avatarThumbUrl = parcel.readString();
      return user;
    }
  }

  public static final class UserParcelableCreator implements Parcelable.Creator<User$$Parcelable> {
    @Override
    public User$$Parcelable createFromParcel(Parcel parcel) {
      // Uses a fresh IdentityCollection for each parcel, matching writeToParcel.
      return new User$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  }
}
