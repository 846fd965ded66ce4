/*
 * Screen operations the presenter calls: loading state, text and resource messages, the sorted
 * country list with a preselected index, and navigation after success.
 */
package sd.aqar.profile.update;

import java.util.List;

import sd.aqar.login.Country;

public interface UpdateProfileView {

    void showNetworkError();

    void showErrorMessage(String message);

    void showLoading();

    void hideLoading();

    void onProfileUpdated();

    void showCountries(List<Country> countries, int selectedIndex);

    void navigateToVerify(String number);

    void showMessageRes(int messageRes);
}
