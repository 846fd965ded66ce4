/*
 * Implements the domain support API by handing general support requests and SMS support requests
 * unchanged to their Retrofit endpoints.
 */
package sd.aqar.data.supportrequest;

import rx.Observable;

import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportApi;
import sd.aqar.domain.support.SupportRequestService;

public class SupportRequestApiImpl implements SupportApi {

    private final SupportRequestRetrofitService mService;

    public SupportRequestApiImpl(SupportRequestRetrofitService service) {
        mService = service;
    }

    @Override
    public Observable<Void> postRequest(SupportRequestService.SupportRequest request) {
        // Sent to support_requests as the request body.
        return mService.postRequest(request);
    }

    @Override
    public Observable<Void> postSMSSupportRequest(SmsSupportService.SmsSupportRequest request) {
        // Sent to support_mobile_codes as the request body.
        return mService.postSMSSupportRequest(request);
    }
}
