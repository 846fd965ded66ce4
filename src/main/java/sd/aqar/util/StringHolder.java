package sd.aqar.util;

/**
 * Holds a single string. Only a getter is exposed.
 */
public class StringHolder {
    private String value;

    public String getValue() {
        return value;
    }
}
