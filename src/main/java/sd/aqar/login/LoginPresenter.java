/*
 * Runs the login screen's logic. It checks the input and starts a Facebook or phone-number login,
 * with the request subscribed on the io scheduler and the result delivered on the main scheduler.
 * Each outcome becomes view calls, session writes and analytics events. The phone flow stores the
 * composed number in a field before sending, and the mobile subscriber reads it back on success.
 * showCountries, separately, turns "dial,ISO" strings into a name-sorted country list and chooses
 * which row to preselect.
 */
package sd.aqar.login;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Scheduler;
import rx.Subscriber;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.facebook.FacebookLoginResponse;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginResponse;
import sd.aqar.domain.exceptions.ApiException;
import sd.aqar.domain.exceptions.ConnectionException;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public class LoginPresenter {

    private static final String TAG = "LoginPresenter";
    private final LoginView view;
    private final FacebookLoginClient facebookLoginUseCase;
    private final MobileLoginClient mobileLoginUseCase;
    private Scheduler mainScheduler;
    private Scheduler ioScheduler;
    private final UserPreferences session;
    private AnalyticsLogger answersUtils;
    private PhoneValidator mobileValidator;
    /**
     * Maps each ISO code to its dialing code, kept in the order first seen; a repeated ISO code
     * keeps its first position but takes the later dialing code. It is rebuilt on every
     * showCountries call.
     */
    private LinkedHashMap<String, Integer> countryCodes;
    /**
     * Written by loginWithMobile just before the request and read by MobileSubscriber on success,
     * so the value saved is the one from the latest call that passed validation.
     */
    private String fullPhoneNumber;

    public LoginPresenter(LoginView view, FacebookLoginClient facebookLoginUseCase, MobileLoginClient mobileLoginUseCase, Scheduler mainScheduler, Scheduler ioScheduler, UserPreferences session, AnalyticsLogger answersUtils, PhoneValidator mobileValidator) {

        this.view = view;
        this.facebookLoginUseCase = facebookLoginUseCase;
        this.mobileLoginUseCase = mobileLoginUseCase;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.session = session;
        this.answersUtils = answersUtils;
        this.mobileValidator = mobileValidator;
    }


    /**
     * declinedPermissions must not be null. Loading is shown before the check, so the declined
     * branch hides progress itself and returns without sending any request.
     */
    public void loginWithFacebook(String applicationId, String userToken, String appScopedUserId, Set<String> declinedPermissions) {

        view.showLoading();

        if (declinedPermissions.contains("public_profile")) {
            Log.v(TAG, "declinedPermissions");
            view.hideProgress();
            view.showPublicProfileDeclined();
            return;
        }

        Log.v(TAG, "application id: " + applicationId);
        Log.v(TAG, "userId: " + appScopedUserId);

        // The request takes the user id before the token, the reverse of this method's parameter
        // order.
        FacebookLoginClient.FacebookLoginRequest request = new FacebookLoginClient.FacebookLoginRequest(applicationId, appScopedUserId, userToken);

        // subscribeOn takes effect wherever it sits in the chain, so this order and the one in
        // loginWithMobile behave alike: the login runs on ioScheduler and the callbacks run on
        // mainScheduler, where the view may be touched.
        facebookLoginUseCase.login(request)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(new FacebookSubscriber());
    }


    public void loginWithMobile(String mobileNumber, String countryCode) {

        // Sudanese and Saudi numbers may be typed with a leading 0 that must not follow the country code
        if ((countryCode.equals("249") || countryCode.equals("966")) && mobileNumber.startsWith("0")) mobileNumber = mobileNumber.substring(1);

        // Validation sees the number after the leading 0 is removed. A rejected number returns
        // before showLoading, so there is no progress to hide and fullPhoneNumber keeps its
        // earlier value.
        if (!mobileValidator.isValidNumber(countryCode, mobileNumber)) {
            view.showMobileNumberError();
            return;
        }

        // For example, countryCode "249" with input "0912345678" becomes "912345678" and then
        // "+249912345678".
        fullPhoneNumber = "+" + countryCode + mobileNumber;

        view.showLoading();

        MobileLoginClient.MobileLoginRequest request = new MobileLoginClient.MobileLoginRequest(fullPhoneNumber);

        mobileLoginUseCase.login(request)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new MobileSubscriber());
    }

    /**
     * A raw Subscriber, so onNext gets Object and casts it; onCompleted is empty because all the
     * work happens in onNext or onError.
     */
    private class FacebookSubscriber extends Subscriber {

        @Override
        public void onNext(Object response) {
            onFacebookSuccess((FacebookLoginResponse) response);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            answersUtils.logLogin("Facebook", false);
            view.hideProgress();
            if (e instanceof ConnectionException)
                view.showTimeoutError();
            else
                view.showError(e.getMessage());
        }

        /**
         * The session is written before onLoginSucceeded, and the Branch identity is read back
         * from the session, so it uses the id of the user saved just above.
         */
        public void onFacebookSuccess(FacebookLoginResponse response) {
            answersUtils.logLogin("Facebook", true);

            view.hideProgress();

            session.setUserPassword(response.getToken().getAccessToken());
            session.saveUser(response.getUser());

            view.onLoginSucceeded();

            io.branch.referral.Branch.getInstance().setIdentity(session.getUserId());
        }

    }

    /**
     * Follows the same pattern as FacebookSubscriber, but a delivered response can also report
     * failure through its success flag.
     */
    private class MobileSubscriber extends Subscriber {

        @Override
        public void onNext(Object response) {
            onMobileSuccess((MobileLoginResponse) response);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            answersUtils.logLogin("Mobile", false);
            // String.valueOf logs a null message as the text "null".
            Log.v(TAG, String.valueOf(e.getMessage()));
            view.hideProgress();
            if (e instanceof ConnectionException) {
                view.showTimeoutError();
            }
            else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Maps HTTP status: too many requests asks the user to retry later, and bad
                // request is shown as an invalid number. Any other status shows the message from
                // the parsed error body.
                int status = apiException.getError().getStatus();
                if (status == HttpErrorInfo.TOO_MANY_REQUESTS)
                    view.showTryAgainLaterError();
                else if (status == HttpErrorInfo.BAD_REQUEST)
                    view.showInvalidNumberError();
                else
                    view.showError(((ApiException) e).getError().getMessage());
            } else
                view.showError(e.getMessage());
        }

        public void onMobileSuccess(MobileLoginResponse response) {
            view.hideProgress();
            // A false success flag is logged as a failed login, and the number is neither saved
            // nor passed to SMS verification.
            if (response.getSuccess()) {
                answersUtils.logLogin("Mobile", true);
                session.setUserMobile(fullPhoneNumber);
                view.openSmsVerification(fullPhoneNumber);
            }
            else {
                answersUtils.logLogin("Mobile", false);
                view.showLoginFailed();
            }
        }

    }

    /**
     * Each entry is read as "dial,ISO" with the parts trimmed, so " 249 , SD" maps "SD" to 249. An
     * entry with no comma throws ArrayIndexOutOfBoundsException, and a non-numeric first part
     * throws NumberFormatException.
     */
    public void showCountries(String[] raw_codes, String currentCountryCode) {

        int preferredCountryPos = 0;

        countryCodes = new LinkedHashMap<>(raw_codes.length);
        for (String raw_code : raw_codes) {
            String pair[] = raw_code.split(",");
            String code = pair[1].trim();
            Integer value = Integer.valueOf(pair[0].trim());
            countryCodes.put(code, value);
        }

        List<Country> countries = new ArrayList<>();

        int i = 0;

        for (String key : countryCodes.keySet()) {
            Locale countryLocale = new Locale("", key);
            // Names come from the device's default locale, so both the labels and their sort order
            // follow the device language.
            String countryName = countryLocale.getDisplayCountry();
            Integer intCode = countryCodes.get(key);
            Country country = new Country(intCode, countryName, key);
            countries.add(country);
        }

        // String.compareTo orders by character code, not by locale collation.
        Collections.sort(countries, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareCountries((Country) lhs, (Country) rhs);
            }

            public int compareCountries(Country c1, Country c2) {
                return c1.getName().compareTo(c2.getName());
            }
        });

        // Sudan is preselected when the current country is not in the list
        while (i < countries.size() && !countries.get(i).getIsoCode().equals(currentCountryCode)) {
            // Trace with sorted codes [EG, SD, US]. For current "US", SD is recorded at 1 on the
            // way and the loop stops at i = 2, which wins. For "ZZ", the loop runs to the end and
            // keeps 1. If the current code sorts before SD, SD is never reached; if both are
            // absent, the position stays 0.
            if (countries.get(i).getIsoCode().equals("SD")) {
                preferredCountryPos = i;
            }
            i++;
        }

        if (i != countries.size()) {
            preferredCountryPos = i;
        }
        Log.v(TAG, "current country code: " + currentCountryCode);
        view.showCountries(countries, preferredCountryPos);
    }

}
