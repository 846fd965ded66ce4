/*
 * Holds one country's dialing code, display name and ISO code, set once by the constructor with no
 * setters.
 */
package sd.aqar.login;

public class Country {
    private Integer code;
    private String name;
    private String isoCode;

    public Country(Integer code, String name, String isoCode) {
        this.code = code;
        this.name = name;
        this.isoCode = isoCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
