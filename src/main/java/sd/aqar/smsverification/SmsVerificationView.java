/*
 * Lists the outcomes a verification screen must render: progress, several kinds of error (invalid
 * mobile, declined Facebook permission, timeout, try later, general), a timer reset, and the
 * success routes.
 */
package sd.aqar.smsverification;

/**
 * Implemented by SmsVerificationFragment. SmsVerificationPresenter reports each request's outcome
 * through these.
 */
public interface SmsVerificationView {
    void showError(String message);

    void showProgress();

    void hideProgressDialog();

    void resetTimer();

    void navigateToMainOnLogin();

    void onVerificationSucceeded();

    void finishWithResult();

    void showInvalidMobileError();

    void showFacebookPermissionDeclined();

    void showVerificationError(Throwable throwable);

    void showTryAgainLaterError();

    void showTimeoutError();
}
