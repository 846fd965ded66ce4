/*
 * Runs the profile-edit screen. The view feeds text values in through four setters, and
 * saveProfile copies them, plus two values read from UserPreferences, into the object from
 * UserSession.getInstance() and sends it through UserUpdater. requestVerificationCode validates a
 * phone number and sends it through UserMobileUpdater. Both requests run on the io scheduler and
 * report back on the Android main thread, where subscribers hide the loading indicator and route
 * success or failure to the view. showCountries turns "id,ISO" strings into a name-sorted Country
 * list and picks the row to preselect.
 */
package sd.aqar.profile.update;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.users.UserMobileUpdater;
import sd.aqar.domain.users.UserUpdater;
import sd.aqar.domain.users.models.User;
import sd.aqar.domain.users.models.UserSession;
import sd.aqar.login.Country;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public class UpdateProfilePresenter {

    private final UpdateProfileView view;
    private final UserUpdater userRepository;
    private final UserMobileUpdater userUseCase;
    private final UserPreferences session;
    private AnalyticsLogger answersUtils;
    private PhoneValidator mobileValidator;

    // fields
    private String firstName;
    /**
     * These fields stay null until their setters run, and saveProfile passes null values along as
     * is.
     */
    private String lastName;
    private String email;
    private String phone;

    /**
     * Maps ISO code to numeric id in input order and is rebuilt on every showCountries call. A
     * later duplicate ISO code overwrites the earlier id but keeps the first position.
     */
    private LinkedHashMap<String, Integer> countries;

    public UpdateProfilePresenter(UpdateProfileView view,
                                  UserUpdater userRepository,
                                  UserMobileUpdater userUseCase, UserPreferences session,
                                  AnalyticsLogger answersUtils,
                                  PhoneValidator mobileValidator) {
        this.view = view;
        this.userRepository = userRepository;
        this.userUseCase = userUseCase;
        this.session = session;
        this.answersUtils = answersUtils;
        this.mobileValidator = mobileValidator;
    }

    public void setBio(String lastName) {
        this.lastName = lastName;
    }

    public void setUserName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImagePath(String phone) {
        this.phone = phone;
    }

    /**
     * Fills the object returned by UserSession.getInstance() rather than a new one. firstName goes
     * to setDeviceToken, lastName to setOsVersion, email to setAppVersion and phone to
     * setDeviceModel. setLanguage gets the stored user id and setCountryCode the stored password,
     * through the two private getters.
     */
    public void saveProfile() {
        view.showLoading();
        UserSession userSession = UserSession.getInstance();
        userSession.setDeviceToken(firstName);
        userSession.setOsVersion(lastName);
        userSession.setAppVersion(email);
        userSession.setDeviceModel(phone);
        userSession.setLanguage(getSessionEmail());
        userSession.setCountryCode(getSessionUserId());
        // subscribeOn runs the update on the io scheduler and observeOn delivers results on the
        // main thread, so subscriber callbacks can touch the view.
        userRepository
                .updateUser(userSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UpdateProfileSubscriber());
    }

    /**
     * Each entry must look like "id,ISO" with optional spaces; for example "7, XY" gives key "XY"
     * and id 7. An entry without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric
     * id throws NumberFormatException.
     */
    public void showCountries(String[] countryCodes, String isoCode) {
        countries = new LinkedHashMap<>(countryCodes.length);
        for (String code : countryCodes) {
            String[] items = code.split(",");
            countries.put(items[1].trim(), Integer.valueOf(items[0].trim()));
        }
        List<Country> countriesList = new ArrayList<Country>();
        for (String country : countries.keySet()) {
            // A Locale with an empty language and this region gives the country name in the
            // default locale. A code the platform does not know comes back as the code itself.
            Locale loc = new Locale("", country);
            String countryName = loc.getDisplayCountry();
            Integer countryID = countries.get(country);
            countriesList.add(new Country(countryID, countryName, country));
        }

        // Sorts by display name with String.compareTo, which compares characters one by one rather
        // than by locale collation. The raw Comparator does its casts inside compare.
        Collections.sort(countriesList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareCountries((Country) o1, (Country) o2);
            }

            public int compareCountries(Country a, Country b) {
                return a.getName().compareTo(b.getName());
            }
        });

        // Scans for isoCode and remembers the last index whose code is "SD" seen before a match.
        // If isoCode is never found (a null isoCode included), i ends at the list size and falls
        // back to that index, or to 0 when "SD" is absent too. Example: list [AE, SD, US] with
        // isoCode "FR" scans all three, syriaIndex becomes 1, and row 1 is chosen.
        int i = 0;
        int syriaIndex = 0;
        while (i < countriesList.size()) {
            if (countriesList.get(i).getIsoCode().equals(isoCode))
                break;
            if (countriesList.get(i).getIsoCode().equals("SD"))
                syriaIndex = i;
            i++;
        }
        if (i == countriesList.size()) {
            i = syriaIndex;
        }
        Log.v("UpdateProfilePresenter", "current country code: " + isoCode);
        view.showCountries(countriesList, i);
    }

    /**
     * An invalid number only shows a message, with no loading shown and no request sent. A valid
     * one becomes "+" plus country code plus mobile, so countryCode "12" and mobile "3456" give
     * "+123456". The request is built with the value returned by getSessionUserId.
     */
    public void requestVerificationCode(String mobile, String countryCode) {
        if (!mobileValidator.isValidNumber(countryCode, mobile)) {
            view.showMessageRes(R.string.not_valid_mobile);
            return;
        }
        final String number = "+" + countryCode + mobile;
        view.showLoading();
        UserMobileUpdater.UpdateMobileRequest.UpdateMobileRequestBuilder builder = new UserMobileUpdater.UpdateMobileRequest.UpdateMobileRequestBuilder();
        builder.setMobile(number);
        UserMobileUpdater.UpdateMobileRequest request = builder.build(getSessionUserId());

        userUseCase.updateMobile(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Timeouts and refused connections get the generic network error; any other
                    // failure shows its own message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showNetworkError();
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onUserUpdated((User) o);
                    }

                    // The returned user is not saved here. Success only hides loading and
                    // navigates to verification with the full number built above, which is why
                    // number is final.
                    public void onUserUpdated(User user) {
                        view.hideLoading();
                        view.navigateToVerify(number);
                    }
                });
    }

    /**
     * Both getters read UserPreferences at call time, so saveProfile sends whatever is stored when
     * it runs.
     */
    private String getSessionEmail() {
        return session.getUserId();
    }

    private String getSessionUserId() {
        return session.getUserPassword();
    }

    /**
     * Handles the saveProfile response. On failure it logs an unsuccessful update and maps errors
     * the same way as the verification request.
     */
    private class UpdateProfileSubscriber extends Subscriber {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            answersUtils.logUpdateProfile(false);
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                view.showNetworkError();
            } else {
                view.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Object o) {
            onUserUpdated((User) o);
        }

        /**
         * The user is saved and the success is logged before the view is told, so anything the
         * view does in onProfileUpdated comes after the save.
         */
        public void onUserUpdated(User user) {
            session.saveUser(user);
            answersUtils.logUpdateProfile(true);
            view.hideLoading();
            view.onProfileUpdated();
        }
    }
}
