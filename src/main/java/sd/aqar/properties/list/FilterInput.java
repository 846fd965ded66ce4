/*
 * Declares the read-only contract of a listing filter: fourteen nullable getters, a Builder with
 * one setter per value plus build(), and a static builder() entry point. The @AutoValue annotation
 * pairs it with $AutoValue_FilterInput, which supplies the fields, equals, hashCode, toString and
 * the concrete builder.
 */
package sd.aqar.properties.list;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FilterInput implements Parcelable {
    public abstract Integer getCategoryId();

    public abstract Integer getOfferId();

    public abstract Integer getStatusId();

    public abstract String getOwnerId();

    public abstract Integer getMinSize();

    public abstract Integer getMaxSize();

    public abstract Integer getMinPrice();

    public abstract Integer getMaxPrice();

    public abstract Integer getRoomsCount();

    public abstract Integer getToiletsCount();

    public abstract Integer getStateId();

    public abstract Integer getCityId();

    public abstract Integer getNeighborhoodId();

    public abstract Integer getBlockId();

    /**
     * Some setter parameter names differ from their getters, but only the type and the setter
     * called matter. Each setter returns Builder so calls chain before build().
     */
    public static abstract class Builder {
        public abstract Builder setCategoryId(Integer valueType);

        public abstract Builder setOfferId(Integer valueId);

        public abstract Builder setStatusId(Integer valueNote);

        public abstract Builder setOwnerId(String data);

        public abstract Builder setMinSize(Integer minSize);

        public abstract Builder setMaxSize(Integer maxSize);

        public abstract Builder setMinPrice(Integer minPrice);

        public abstract Builder setMaxPrice(Integer maxPrice);

        public abstract Builder setRoomsCount(Integer roomsCount);

        public abstract Builder setToiletsCount(Integer toiletsCount);

        public abstract Builder setStateId(Integer stateId);

        public abstract Builder setCityId(Integer cityId);

        public abstract Builder setNeighborhoodId(Integer neighborhoodId);

        public abstract Builder setBlockId(Integer blockId);

        public abstract FilterInput build();
    }

    /**
     * Each call returns a new builder with every value null, so two callers never share builder
     * state.
     */
    public static Builder builder() {

        return new $AutoValue_FilterInput.Builder();
    }
}
