/*
 * Sends an SMS support request through SupportApi and returns the API's Observable as is. The
 * request holds only a mobile number.
 */
package sd.aqar.domain.support;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class SmsSupportService {

    private SupportApi api;

    public SmsSupportService(SupportApi api) {
        this.api = api;
    }

    public Observable<Void> sendSmsSupport(SmsSupportRequest smsSupportRequest) {
        return api.postSMSSupportRequest(smsSupportRequest);
    }

    public static class SmsSupportRequest {

        /**
         * Gson writes this field under the JSON key mobile; there is no getter, so serialization
         * is the only reader.
         */
        @SerializedName("mobile")
        private String mobile;

        public SmsSupportRequest(String mobile) {
            this.mobile = mobile;
        }
    }
}
