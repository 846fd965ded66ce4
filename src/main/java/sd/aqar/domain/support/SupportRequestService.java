/*
 * Sends a support request through SupportApi and returns its Observable unchanged. The request
 * bundles an action, a mobile number and the device's OS name and version, each mapped to a JSON
 * key for Gson.
 */
package sd.aqar.domain.support;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class SupportRequestService {

    private SupportApi api;

    public SupportRequestService(SupportApi api) {
        this.api = api;
    }

    public Observable<Void> sendSupportRequest(SupportRequest supportRequest) {
        return api.postRequest(supportRequest);
    }

    public static class SupportRequest {

        @SerializedName("action")
        private String action;
        @SerializedName("mobile")
        private String mobile;
        /**
         * An int, so it is sent as a JSON number, while the other three fields go out as strings.
         */
        @SerializedName("os_version")
        private int osVersion;
        @SerializedName("os")
        private String os;

        /**
         * The parameter order is action, mobile, os, osVersion, which differs from the field
         * order. Callers must pass the OS name before the version number.
         */
        public SupportRequest(String action, String mobile, String os, int osVersion) {
            this.action = action;
            this.mobile = mobile;
            this.osVersion = osVersion;
            this.os = os;
        }
    }
}
