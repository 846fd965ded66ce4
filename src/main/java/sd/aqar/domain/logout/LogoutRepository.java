/*
 * Logout contract: send a LogoutRequest and get the LogoutResponse as an rx Observable.
 */
package sd.aqar.domain.logout;

import rx.Observable;

public interface LogoutRepository {

    Observable<LogoutResponse> logout(LogoutClient.LogoutRequest request);
}
