package sd.aqar.domain.logout;

import rx.e_2;

/**
 * Takes the token in LogoutRequest; the LogoutResponse it returns holds no data.
 */
public interface LogoutApi2 {

    e_2<LogoutResponse> logout(LogoutClient.LogoutRequest request);
}
