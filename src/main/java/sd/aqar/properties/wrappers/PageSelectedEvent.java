/*
 * Holds one final int set at construction, so never null.
 */
package sd.aqar.properties.wrappers;

public class PageSelectedEvent {

    private final int value;

    public PageSelectedEvent(int category) {
        this.value = category;
    }

    public int getValue() {
        return value;
    }
}
