/*
 * Lets a search filter of fourteen optional criteria travel inside a Parcel, for example in an
 * Intent extra or saved state. writeToParcel and CREATOR.createFromParcel must agree exactly on
 * the order of fields and the meaning of each flag. The constructor's parameter order fixes the
 * read order, so adding, removing or reordering a field means changing the constructor call, the
 * reads and the writes together.
 */
package sd.aqar.properties.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable final class beside $AutoValue_FilterInput, in the shape the AutoValue parcel
 * extension generates: each nullable field is written as a 1 (null) or 0 flag followed by its value.
 */
final class AutoValue_FilterInput extends $AutoValue_FilterInput {
  /**
   * Android finds this public static CREATOR field by name when it rebuilds the object from a
   * Parcel, so it must stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator<AutoValue_FilterInput> CREATOR = new Parcelable.Creator<AutoValue_FilterInput>() {
    @Override
    public AutoValue_FilterInput createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so the reads happen in writeToParcel's
      // order. Each read takes a flag and then, only when the flag is 0, the value. For example, a
      // null categoryId is stored as [1] and a categoryId of 3 as [0, 3]. One missing or extra
      // read would shift every later field.
      return new AutoValue_FilterInput(
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_FilterInput[] newArray(int size) {
      // Only allocates an empty array of the requested size; Android fills it.
      return new AutoValue_FilterInput[size];
    }
  };

  /**
   * Passes the fourteen values straight to the superclass in the same order the CREATOR reads
   * them.
   */
  AutoValue_FilterInput(Integer categoryId, Integer offerId, Integer statusId, String ownerId, Integer minSize, Integer maxSize, Integer minPrice, Integer maxPrice, Integer roomsCount, Integer toiletsCount, Integer stateId, Integer cityId, Integer neighborhoodId, Integer blockId) {
    super(categoryId, offerId, statusId, ownerId, minSize, maxSize, minPrice, maxPrice, roomsCount, toiletsCount, stateId, cityId, neighborhoodId, blockId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getCategoryId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCategoryId());
    }
    if (getOfferId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getOfferId());
    }
    if (getStatusId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getStatusId());
    }
    // Same flag scheme as the integer fields, but the value goes through writeString to match the
    // readString in the CREATOR.
    if (getOwnerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOwnerId());
    }
    if (getMinSize() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getMinSize());
    }
    if (getMaxSize() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getMaxSize());
    }
    if (getMinPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getMinPrice());
    }
    if (getMaxPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getMaxPrice());
    }
    if (getRoomsCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getRoomsCount());
    }
    if (getToiletsCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getToiletsCount());
    }
    if (getStateId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getStateId());
    }
    if (getCityId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCityId());
    }
    if (getNeighborhoodId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getNeighborhoodId());
    }
    if (getBlockId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getBlockId());
    }
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
