package sd.aqar.domain.auth.facebook;

import rx.Observable;

/**
 * Takes the request built by FacebookLoginClient and returns the server reply wrapped in Observable.
 */
public interface FacebookLoginApi {

    public Observable<FacebookLoginResponse> facebookLogin(FacebookLoginClient.FacebookLoginRequest request);
}
