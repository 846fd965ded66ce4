/*
 * Holds one Integer, set at construction, possibly null; no setter.
 */
package sd.aqar.properties.wrappers;

public class StatusChangedEvent {

    private Integer value;

    public StatusChangedEvent(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
