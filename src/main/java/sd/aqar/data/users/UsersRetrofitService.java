/*
 * Retrofit declarations for the user endpoints; each method is one HTTP call and emits the parsed
 * reply, or only completion where the type is Void.
 */
package sd.aqar.data.users;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

import sd.aqar.domain.users.NotificationTokenUpdater.NotificationTokenRequest;
import sd.aqar.domain.users.UserMobileUpdater.UpdateMobileRequest;
import sd.aqar.domain.users.models.User;

public interface UsersRetrofitService {
    @GET("users/{id}")
    Observable<User> getUser(@Path("id") String id);

    @Multipart
    @PUT("users/{id}")
    Observable<User> updateUser(@Path("id") String id, @Header("Authorization") String authToken,
                         @PartMap Map<String, RequestBody> parts);

    /**
     * There is no user id in the path; the request object is serialized as the JSON body, next to
     * the Authorization header.
     */
    @PUT("update_mobile")
    Observable<User> updateUserMobile(@Header("Authorization") String authToken,
                               @Body UpdateMobileRequest updateMobileRequest);

    @POST("notification_tokens")
    Observable<Void> updateNotificationToken(@Header("Authorization") String authToken,
                                      @Body NotificationTokenRequest notificationTokenRequest);
}
