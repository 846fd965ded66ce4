/*
 * Immutable id-and-name value for one offer type; create returns an OfferTypeValue, which rejects
 * a null name.
 */
package sd.aqar.properties;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OfferType2 {

    public static OfferType2 create(int offerTypeId, String offerTypeName) {
        return new OfferTypeValue(offerTypeId, offerTypeName);
    }

    public abstract int getOfferTypeId();

    public abstract String getOfferTypeName();
}
