/*
 * Holds one Integer, set at construction, possibly null; no setter.
 */
package sd.aqar.properties.wrappers;

public class OfferTypeChangedEvent {

    private Integer value;

    public OfferTypeChangedEvent(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
