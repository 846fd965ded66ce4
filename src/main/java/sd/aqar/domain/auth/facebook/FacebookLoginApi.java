package sd.aqar.domain.auth.facebook;

import rx.e_2;

/**
 * Takes the request built by FacebookLoginClient and returns the server reply wrapped in e_2.
 */
public interface FacebookLoginApi {

    public e_2<FacebookLoginResponse> facebookLogin(FacebookLoginClient.FacebookLoginRequest request);
}
