/*
 * Declares the logout call for Retrofit: a DELETE to auth/logout whose Authorization header is
 * built by the caller.
 */
package sd.aqar.data.logout;

import retrofit2.http.DELETE;
import retrofit2.http.Header;

import rx.Observable;

import sd.aqar.domain.logout.LogoutResponse;

public interface LogoutService {
    @DELETE("auth/logout")
    Observable<LogoutResponse> logout(@Header("Authorization") String token);

}
