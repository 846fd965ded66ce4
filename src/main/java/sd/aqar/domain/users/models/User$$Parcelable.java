package sd.aqar.domain.users.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
  private User user;

  public static final User$$Parcelable.UserParcelableCreator CREATOR = new User$$Parcelable.UserParcelableCreator();

  public User$$Parcelable(User user) {
    this.user = user;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(user, parcel, flags, new a_2());
  }

  /**
   * Writes an int first: a value other than -1 from the identity set means this user was already
   * written, so only that number goes out.
   */
  public static void write(User user, Parcel parcel, int flags, a_2 identitySet) {
    int identity = identitySet.b(user);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identitySet.a(user));
      // Field order here must match read exactly; reordering or adding a field on one side only
      // misreads every later value.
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

  /**
   * A known identity returns the earlier object, unless the identity set flags a loop; a new User
   * is registered under a fresh key before its fields are read.
   */
  public static User read(Parcel parcel, a_2 identitySet) {
    int identity = parcel.readInt();
    if (identitySet.a(identity)) {
      if (identitySet.b(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (User) identitySet.c(identity);
    } else {
      int key = identitySet.a();
      User user = new User();
      identitySet.a(key, user);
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
      return new User$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  }
}
