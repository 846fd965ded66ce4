package sd.aqar.domain.logout;

import rx.Observable;

/**
 * Takes the token in LogoutRequest; the LogoutResponse it returns holds no data.
 */
public interface LogoutApi2 {

    Observable<LogoutResponse> logout(LogoutClient.LogoutRequest request);
}
