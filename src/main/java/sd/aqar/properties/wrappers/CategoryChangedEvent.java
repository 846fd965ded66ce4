/*
 * Holds one Integer, set at construction, possibly null; no setter.
 */
package sd.aqar.properties.wrappers;

public class CategoryChangedEvent {

    private Integer value;

    public CategoryChangedEvent(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
