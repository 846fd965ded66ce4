/*
 * Declares the two support calls. Each takes one request object and completes with no value.
 */
package sd.aqar.domain.support;

import rx.Observable;

public interface SupportApi {

    Observable<Void> postRequest(SupportRequestService.SupportRequest supportRequest);

    Observable<Void> postSMSSupportRequest(SmsSupportService.SmsSupportRequest smsSupportRequest);
}
