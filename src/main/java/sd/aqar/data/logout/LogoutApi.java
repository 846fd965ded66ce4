/*
 * Implements logout by turning the request's token into a bearer Authorization value and returning
 * LogoutService's Observable as is.
 */
package sd.aqar.data.logout;

import rx.Observable;

import sd.aqar.domain.logout.LogoutClient;
import sd.aqar.domain.logout.LogoutRepository;
import sd.aqar.domain.logout.LogoutResponse;

public class LogoutApi implements LogoutRepository {

    private LogoutService mService;

    public LogoutApi(LogoutService service) {
        mService = service;
    }

    @Override
    public Observable<LogoutResponse> logout(LogoutClient.LogoutRequest logoutRequest) {
        // A token "abc" is sent as the header "Bearer abc".
        return mService.logout("Bearer " + logoutRequest.getToken());
    }
}
