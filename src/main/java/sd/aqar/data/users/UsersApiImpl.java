/*
 * Implements UserApi by passing each call to UsersRetrofitService and turning domain requests into
 * path, header and body arguments. Every call except getUser puts "Bearer " before a value to
 * build the Authorization header.
 */
package sd.aqar.data.users;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import sd.aqar.domain.users.NotificationTokenUpdater.NotificationTokenRequest;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserFetcher.UserIdRequest;
import sd.aqar.domain.users.UserMobileUpdater.UpdateMobileRequest;
import sd.aqar.domain.users.models.User;
import sd.aqar.domain.users.models.UserSession;

public class UsersApiImpl implements UserApi {

    private final UsersRetrofitService mService;

    public UsersApiImpl(UsersRetrofitService service) {
        mService = service;
    }

    @Override
    public Observable<User> getUser(UserIdRequest userIdRequest) {
        String userId = userIdRequest.getUserId();
        return mService.getUser(userId);
    }

    @Override
    public Observable<User> updateUser(UserSession userSession) {
        Map<String, RequestBody> userParts = UserMultipartBuilder.toMultipartMap(userSession);
        // The path id comes from the session's language field and the bearer token from its
        // country code; UserMultipartBuilder builds the parts and leaves out null fields.
        return mService.updateUser(userSession.getLanguage(), "Bearer " + userSession.getCountryCode(), userParts);
    }

    @Override
    public Observable<User> updateUserMobile(UpdateMobileRequest updateMobileRequest) {
        // The request's user id becomes the bearer token, and the whole request is also sent as
        // the JSON body.
        return mService.updateUserMobile("Bearer " + updateMobileRequest.getUserId(), updateMobileRequest);
    }

    @Override
    public Observable<Void> updateNotificationToken(NotificationTokenRequest notificationTokenRequest) {
        return mService.updateNotificationToken("Bearer " + notificationTokenRequest.getUserId(), notificationTokenRequest);
    }
}
