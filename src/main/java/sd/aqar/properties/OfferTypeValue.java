/*
 * Concrete holder behind OfferType2.create that stores an id and a non-null name. equals and
 * hashCode both use exactly these two fields, and toString prints them.
 */
package sd.aqar.properties;

final class OfferTypeValue extends OfferType2 {
    private final int offerTypeId;

    private final String offerTypeName;

    OfferTypeValue(int offerTypeId, String offerTypeName) {
        this.offerTypeId = offerTypeId;
        // Rejecting null here lets equals and hashCode call methods on offerTypeName without
        // checks.
        if (offerTypeName == null) {
            throw new NullPointerException("Null offerTypeName");
        } else {
            this.offerTypeName = offerTypeName;
        }
    }

    @Override
    public int getOfferTypeId() {
        return offerTypeId;
    }

    @Override
    public String getOfferTypeName() {
        return offerTypeName;
    }

    @Override
    public String toString() {
        return "OfferType{"
                + "offerTypeId=" + offerTypeId + ", "
                + "offerTypeName=" + offerTypeName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OfferType2, not only this class, and compares through its getters.
        if (o instanceof OfferType2) {
            OfferType2 that = (OfferType2) o;
            return (this.offerTypeId == that.getOfferTypeId())
                    && (this.offerTypeName.equals(that.getOfferTypeName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the id and then the name using the multiplier 1000003. The multiplication
        // overflows and wraps as int arithmetic does, so the hash can be any int, including a
        // negative one.
        int h = 1;
        h *= 1000003;
        h ^= this.offerTypeId;
        h *= 1000003;
        h ^= this.offerTypeName.hashCode();
        return h;
    }
}
