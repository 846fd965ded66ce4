package sd.aqar.util;

/**
 * Holds a single string, posted on EventBus (e.g. the code read from an SMS).
 */
public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
