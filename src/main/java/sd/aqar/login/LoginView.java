package sd.aqar.login;

import java.util.List;

/**
 * Implemented by LoginFragment. LoginPresenter calls these with the results of the mobile and
 * Facebook log-in.
 */
public interface LoginView {
    void showCountries(List<Country> countryList, int defaultCountry);

    void onLoginSucceeded();

    void openSmsVerification(String mobileNumber);

    void showLoginFailed();

    void showLoading();

    void hideProgress();

    void showTimeoutError();

    void showError(String error);

    void showTryAgainLaterError();

    void showInvalidNumberError();

    void showMobileNumberError();

    void showPublicProfileDeclined();
}
