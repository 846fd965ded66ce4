/*
 * Carries out the network work behind the SMS passcode screen: verifying a passcode directly or
 * through VerifyPasscodeUseCase, requesting a new passcode, filing support requests, and
 * exchanging a Facebook token for an app login. Each call starts an RxJava request on the io
 * scheduler, keeps its Subscription in a field, and reports back on the main thread through
 * SmsVerificationView. Logins through verifyPasscode and Facebook store the returned access token
 * and user in UserPreferences and set the Branch identity to the stored user id. The view must
 * call onDestroy to cancel pending subscriptions.
 */
package sd.aqar.smsverification;

import android.os.Build;
import android.util.Log;

import io.branch.referral.Branch;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Set;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.facebook.FacebookLoginResponse;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginResponse;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.auth.passcode.PasscodeVerifyResponse;
import sd.aqar.domain.exceptions.ConnectionException;
import sd.aqar.domain.passcode.VerifyPasscodeResult;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;
import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportRequestService;
import sd.aqar.util.AnalyticsLogger;

public class SmsVerificationPresenter {

    private final MobileLoginClient mobileLoginClient;
    private final SmsVerificationView view;
    private final PasscodeClient passcodeClient;
    private final VerifyPasscodeUseCase verifyPasscodeUseCase;
    private final SupportRequestService supportRequestService;
    private final SmsSupportService smsSupportService;
    private final FacebookLoginClient facebookLoginClient;
    private final UserPreferences userPreferences;
    private AnalyticsLogger analytics;

    public SmsVerificationPresenter(SmsVerificationView view, MobileLoginClient mobileLoginClient, PasscodeClient passcodeClient,
                                    VerifyPasscodeUseCase verifyPasscodeUseCase, SupportRequestService supportRequestService,
                                    SmsSupportService smsSupportService, FacebookLoginClient facebookLoginClient,
                                    UserPreferences userPreferences, AnalyticsLogger analyticsLogger
    ) {

        this.view = view;
        this.mobileLoginClient = mobileLoginClient;
        this.passcodeClient = passcodeClient;
        this.verifyPasscodeUseCase = verifyPasscodeUseCase;
        this.supportRequestService = supportRequestService;
        this.smsSupportService = smsSupportService;
        this.facebookLoginClient = facebookLoginClient;
        this.userPreferences = userPreferences;
        this.analytics = analyticsLogger;
    }

    /**
     * Shared by verifyPasscode and requestPasscodeWithFlow. Starting one overwrites the handle to
     * the other, so only the latest can be cancelled in unsubscribeAll.
     */
    private Subscription loginSubscription;

    public void onDestroy() {
        unsubscribeAll();
    }

    /**
     * Skips handles that were never assigned or have already ended, so calling it before any
     * request does nothing.
     */
    private void unsubscribeAll() {
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        if (callSubscription != null && !callSubscription.isUnsubscribed()) {
            callSubscription.unsubscribe();
        }
        if (resendSubscription != null && !resendSubscription.isUnsubscribed()) {
            resendSubscription.unsubscribe();
        }
        if (failureSubscription != null && !failureSubscription.isUnsubscribed()) {
            failureSubscription.unsubscribe();
        }
        if (facebookSubscription != null && !facebookSubscription.isUnsubscribed()) {
            facebookSubscription.unsubscribe();
        }
    }

    public void verifyPasscode(String mobile, String passcode) {
        view.showProgress();
        // subscribeOn runs the request on the io scheduler and observeOn delivers every callback
        // on the main thread, so the view can be touched directly.
        loginSubscription = passcodeClient.verify(new PasscodeClient.PasscodeVerifyRequest(mobile, passcode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PasscodeVerifyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors map to messages: a socket timeout or failed connection shows the
                        // timeout message, and HTTP 429 shows the try-later message. Anything
                        // else, including other HTTP codes, shows the invalid-passcode message.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showTimeoutError();
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 429) {
                            view.showTryAgainLaterError();
                        } else {
                            view.showVerificationError(e);
                        }
                    }

                    @Override
                    public void onNext(PasscodeVerifyResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(PasscodeVerifyResponse response) {
                        // The access token is stored through setUserPassword; getDeviceId later
                        // reads the same value back.
                        userPreferences.setUserPassword(response.getToken().getAccessToken());
                        userPreferences.saveUser(response.getUser());

                        // Navigation starts before the Branch identity is set; setSmsVerifiedUser
                        // reads the user id from the user just saved.
                        view.navigateToMainOnLogin();
                        setSmsVerifiedUser();
                    }
                });
    }

    /**
     * Verifies through the use case, passing getDeviceId as the device id. On success it stores
     * only the mobile number and finishes with a result; no token or user is saved on this path.
     */
    public void requestPasscodeWithFlow(final String mobile, String passcode) {
        view.showProgress();
        loginSubscription = verifyPasscodeUseCase.verifyPasscode(new VerifyPasscodeUseCase.PasscodeParams(getDeviceId(), mobile, passcode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VerifyPasscodeResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showTimeoutError();
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 429) {
                            view.showTryAgainLaterError();
                        } else {
                            view.showVerificationError(e);
                        }
                    }

                    @Override
                    public void onNext(VerifyPasscodeResult result) {
                        handleResult(result);
                    }

                    public void handleResult(VerifyPasscodeResult result) {
                        userPreferences.setUserMobile(mobile);
                        view.finishWithResult();
                    }
                });
    }

    private void setSmsVerifiedUser() {
        Branch branch = Branch.getInstance();
        branch.setIdentity(userPreferences.getUserId());
    }

    private Subscription resendSubscription;

    public void requestPasscode(String mobile) {
        view.showProgress();
        // Stored in callSubscription, which unsubscribeAll cancels like the others.
        callSubscription = mobileLoginClient.login(new MobileLoginClient.MobileLoginRequest(mobile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MobileLoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showTimeoutError();
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 429) {
                            // Same mapping as the passcode checks, plus HTTP 400, which is treated
                            // as an invalid mobile number. Other failures show the exception's
                            // message.
                            view.showTryAgainLaterError();
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                            view.showInvalidMobileError();
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MobileLoginResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(MobileLoginResponse response) {
                        // A response with success true restarts the countdown in the view; false
                        // shows a generic failure toast.
                        if (response.getSuccess()) {
                            view.resetTimer();
                        } else {
                            view.showError("Failed");
                        }
                    }
                });
    }

    private Subscription callSubscription;
    private Subscription failureSubscription;

    /**
     * Returns the value last saved through setUserPassword, which is the access token from a
     * previous login.
     */
    private String getDeviceId() {
        return userPreferences.getUserPassword();
    }

    /**
     * Logs the call-support event, then files a CALL_FOR_SMS_ACTIVATION request carrying the
     * mobile number, the platform name and the integer SDK level from Build.VERSION. The result is
     * ignored and errors are swallowed, so the user sees nothing either way.
     */
    public void requestCallForSms(String mobile) {
        analytics.logCallSupport(mobile, "CALL_FOR_SMS_ACTIVATION");

        int version = Build.VERSION.SDK_INT;
        SupportRequestService.SupportRequest smsSupportRequest = new SupportRequestService.SupportRequest(
                "CALL_FOR_SMS_ACTIVATION",
                mobile,
                "ANDROID",
                version);
        // Kept in resendSubscription so onDestroy can cancel it.
        resendSubscription = supportRequestService.sendSupportRequest(smsSupportRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        handleResult(aVoid);
                    }

                    public void handleResult(Void aVoid) {
                    }
                });
    }

    /**
     * Called by the view's countdown when ten seconds remain. Logs SMS_NOT_RECEIVED and sends the
     * mobile number to the SMS support service, ignoring both the result and any errors.
     */
    public void reportSmsNotReceived(String mobile) {
        analytics.logCallSupport(mobile, "SMS_NOT_RECEIVED");
        SmsSupportService.SmsSupportRequest smsFailureSendRequest = new SmsSupportService.SmsSupportRequest(mobile);
        failureSubscription = smsSupportService.sendSmsSupport(smsFailureSendRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        handleResult(aVoid);
                    }


                    public void handleResult(Void aVoid) {
                    }
                });
    }

    private Subscription facebookSubscription;

    /**
     * showProgress runs first on both branches, so the declined branch must hide the dialog itself
     * before showing its message.
     */
    public void loginWithFacebookToken(String applicationId, String token, String userId, Set<String> declinedPermissions) {
        view.showProgress();
        // Only a declined public_profile permission stops the login; a declined email permission
        // still goes to the server.
        if (declinedPermissions.contains("public_profile")) {
            Log.v("SmsVerifyFragPresenter", "declinedPermissions");
            view.hideProgressDialog();
            view.showFacebookPermissionDeclined();
        } else {
            Log.v("SmsVerifyFragPresenter", "application id: " + applicationId);
            Log.v("SmsVerifyFragPresenter", "userId: " + userId);
            FacebookLoginClient.FacebookLoginRequest loginRequest = new FacebookLoginClient.FacebookLoginRequest(applicationId, userId, token);
            facebookSubscription = facebookLoginClient.login(loginRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FacebookLoginSubscriber());
        }
    }

    /**
     * Handles the server's reply to a Facebook login. Unlike the passcode subscribers, it hides
     * the progress dialog itself before telling the view of success or failure.
     */
    private class FacebookLoginSubscriber extends Subscriber<FacebookLoginResponse> {
        @Override
        public void onNext(FacebookLoginResponse response) {
            handleResponse(response);
        }

        public void handleResponse(FacebookLoginResponse response) {
            // Success is logged to analytics first. The token and user are saved before
            // onVerificationSucceeded navigates away.
            analytics.logLogin("Facebook", true);
            view.hideProgressDialog();
            userPreferences.setUserPassword(response.getToken().getAccessToken());
            userPreferences.saveUser(response.getUser());

            Branch branch = Branch.getInstance();
            branch.setIdentity(userPreferences.getUserId());

            view.onVerificationSucceeded();
        }

        @Override
        public void onError(Throwable error) {
            analytics.logLogin("Facebook", false);
            view.hideProgressDialog();
            // Only the domain ConnectionException shows the timeout message; a raw
            // SocketTimeoutException or an HTTP error falls through to the exception's message.
            if (error instanceof ConnectionException) {
                view.showTimeoutError();
            } else {
                view.showError(error.getMessage());
            }
        }

        @Override
        public void onCompleted() {
        }
    }
}
