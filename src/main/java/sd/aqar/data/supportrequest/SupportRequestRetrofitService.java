/*
 * Declares two Retrofit POST endpoints that send a support request or an SMS support request as
 * the body and return Void Observables.
 */
package sd.aqar.data.supportrequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportRequestService;

public interface SupportRequestRetrofitService {

    @POST("support_requests")
    Observable<Void> postRequest(@Body SupportRequestService.SupportRequest request);
    @POST("support_mobile_codes")
    Observable<Void> postSMSSupportRequest(@Body SmsSupportService.SmsSupportRequest request);
}
