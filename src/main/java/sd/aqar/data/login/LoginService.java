/*
 * Declares the auth endpoints for Retrofit, which builds the implementation; each call returns an
 * RxJava Observable.
 */
package sd.aqar.data.login;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.auth.facebook.FacebookLoginResponse;
import sd.aqar.domain.auth.mobile.MobileLoginResponse;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.auth.passcode.PasscodeVerifyResponse;

public interface LoginService {
    /**
     * Returns the whole Response so that LoginApi can map it, and the number is sent as the mobile
     * query parameter.
     */
    @GET("auth/mobile")
    Observable<Response<MobileLoginResponse>> loginWithMobileNumber(
            @Query("mobile") String mobileNumber);

    /**
     * Same path as the GET above but as a POST, with the request serialized as the body and the
     * parsed body returned directly.
     */
    @POST("auth/mobile")
    Observable<PasscodeVerifyResponse> verifyPasscode(@Body PasscodeClient.PasscodeVerifyRequest request);

    @GET("auth/facebook")
    Observable<Response<FacebookLoginResponse>> facebookLogin(
            @Query("access_token") String accessToken,
            @Query("app_id") String appId,
            @Query("user_id") String userId
    );

}
