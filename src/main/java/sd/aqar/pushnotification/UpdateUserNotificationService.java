/*
 * Sends a new FCM token to the user account on a background JobIntentService thread. Each piece of
 * work first builds a fresh injection component to fill userRepository and session. It sends the
 * token only if the user has a stored password, the token is non-empty and it differs from the
 * stored token. After a successful update the token is saved, so a later delivery of the same
 * token is skipped.
 */
package sd.aqar.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import rx.Subscriber;

import sd.aqar.app.AqarApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.domain.users.NotificationTokenUpdater;
import sd.aqar.pushnotification.di.DaggerUpdateNotificationComponent;
import sd.aqar.pushnotification.di.UpdateNotificationModule;

public class UpdateUserNotificationService extends JobIntentService {

    /**
     * Both fields stay null until injectDependencies runs at the start of onHandleWork.
     */
    NotificationTokenUpdater userRepository;

    UserPreferences session;


    public static final String EXTRA_REFRESH_TOKEN = "EXTRA_REFRESH_TOKEN";

    protected AppComponent getAppComponent() {
        return ((AqarApp) getApplication()).getComponent();
    }

    public static void enqueue(Context context, Intent intent) {
        // Job id 3 identifies this service's work; JobIntentService expects the same id on every
        // enqueue for one service class.
        enqueueWork(context, UpdateUserNotificationService.class, 3, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        injectDependencies();
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_REFRESH_TOKEN);
            updateToken(token);
        }
    }

    private void updateToken(String token) {
        Log.v("UpdateTokenService", "update token");
        String localToken = session.getGcmToken();
        String userPassword = session.getUserPassword();
        if (TextUtils.isEmpty(userPassword) || TextUtils.isEmpty(token) || token.equals(localToken)) {
            return;
        }
        NotificationTokenUpdater.NotificationTokenRequest updateRequest
                = new NotificationTokenUpdater.NotificationTokenRequest(
                userPassword,
                token);
        // toBlocking holds the work thread until the request finishes, so the job does not end
        // before the result is handled. The token is saved only if an item is emitted. A failure
        // is only logged, and the old stored token is kept, so a later delivery of the token tries
        // again.
        userRepository
                .updateNotificationToken(updateRequest)
                .toBlocking()
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("UpdateTokenService", "Update user notification failed", e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        onUpdated(aVoid);
                    }

                    public void onUpdated(Void aVoid) {
                        Log.v("UpdateTokenService", "Update user notification successfully: " + token);
                        session.setGcmToken(token);
                    }
                });
    }

    private void injectDependencies() {
        DaggerUpdateNotificationComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new UpdateNotificationModule(this)).build()
                .inject(this);
    }
}
