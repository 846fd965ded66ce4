package sd.aqar.domain.r;

import rx.e_2;

public interface SupportApi {

    e_2<Void> postRequest(SupportRequestService.SupportRequest supportRequest);

    /**
     * Takes only the mobile number, unlike postRequest, which also carries action and OS.
     */
    e_2<Void> postSMSSupportRequest(SmsSupportService.SmsSupportRequest smsSupportRequest);
}
