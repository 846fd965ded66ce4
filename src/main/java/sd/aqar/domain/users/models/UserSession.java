/*
 * Holds device and locale details for the current app session in one process-wide instance. Every
 * holder of getInstance() sees the same mutable fields, so a setter call anywhere changes what
 * UserUpdater later sends.
 */
package sd.aqar.domain.users.models;

public class UserSession {

    /**
     * All fields start as null and stay null until their setters run.
     */
    private String deviceToken;
    private String countryCode;
    private String deviceModel;
    private String appVersion;
    private String osVersion;
    private String language;

    /**
     * Singleton stuff
     */

    private static UserSession instance;

    private UserSession() {}

    /**
     * The instance is created lazily on the first call, and every later call returns the same
     * object. The private constructor makes this method the only way to obtain one.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
