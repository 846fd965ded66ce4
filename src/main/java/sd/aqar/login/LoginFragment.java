/*
 * Login screen offering sign-in by mobile number with a dialing code, sign-in through Facebook, a
 * skip option and a language switch. onCreateView binds the views. onViewCreated injects the
 * presenter and locale manager, sets up the Facebook button and has the presenter build the
 * country list, preselecting one that matches the SIM country. The presenter reports back through
 * the LoginView methods here to show countries, progress, errors, SMS verification or the main
 * screen. Facebook results arrive only because onActivityResult forwards them to the callback
 * manager made in initFacebookLogin.
 */
package sd.aqar.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.List;
import java.util.Set;

import sd.aqar.R;
import sd.aqar.commons.BaseFragment;
import sd.aqar.login.di.LoginComponentFactory;
import sd.aqar.properties.MainActivity;
import sd.aqar.smsverification.SmsVerificationActivity;
import sd.aqar.util.LocaleManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * Set by injection in attachPresenter, so it is null until onViewCreated has run.
     */
    LoginPresenter presenter;
    /**
     * Injected together with the presenter and used here only when the language is switched.
     */
    LocaleManager settingsManager;
    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.facebookLogin)
    LoginButton facebookLogin;
    @BindView(R.id.languageTextView)
    TextView languageTextView;
    private CallbackManager callbackManager;
    private ProgressDialog progressDialog;
    /**
     * Kept so the spinner's selection listener can map a position back to its Country.
     */
    private CountryAdapter countryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because presenter is used a few lines below.
        attachPresenter();

        // Giving the button this fragment makes the Facebook login result come back to this
        // fragment's onActivityResult.
        facebookLogin.setFragment(this);
        initFacebookLogin("public_profile",
                "email");
        // Each countries_code entry is a comma-separated string, and getSimCountryCode reads the
        // same array again to match the SIM against its second field.
        String[] customArray = getResources().getStringArray(R.array.countries_code);
        String simCountry = getSimCountryCode();
        // The presenter turns the raw entries into Country objects and calls showCountries with
        // the list and the index to preselect.
        presenter.showCountries(customArray, simCountry);

    }

    private void attachPresenter() {
        LoginComponentFactory.getInstance()
                .createComponent(getAppComponent(), this)
                .inject(this);
    }


    @Override
    public void showCountries(List<Country> countryList, int defaultCountry) {
        countryAdapter = new CountryAdapter(getActivity(), countryList);
        countrySpinner.setAdapter(countryAdapter);
        // defaultCountry is a position in countryList, chosen by the presenter.
        countrySpinner.setSelection(defaultCountry);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Country country = countryAdapter.getItem(position);
                country.getCode();
                country.getIsoCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Returns the second comma field of the first countries_code entry whose trimmed value equals
     * the upper-cased SIM ISO code, or "" when none matches. For example, SIM ISO "sd" becomes
     * "SD" and matches an entry whose second field is "SD".
     */
    public String getSimCountryCode() {
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso returns a lower-case ISO code, so it is upper-cased before being
        // compared with the entries.
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        String simCountryCode = "";
        String[] customArray = getResources().getStringArray(R.array.countries_code);
        for (String con : customArray) {
            String[] sps = con.split(",");
            // sps[1] requires every entry to contain at least one comma; otherwise the index
            // throws.
            if (sps[1].trim().equals(countryCodeValue.trim())) {
                // The field is returned as stored, so spaces around it in the resource stay in the
                // result even though the comparison trimmed them.
                simCountryCode = sps[1];
                break;
            }

        }
        return simCountryCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is how the Facebook button's result reaches the callback registered in
        // initFacebookLogin; callbackManager exists only once that method has run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void initFacebookLogin(String... permissions) {
        // The SDK is initialized before the callback manager is created and the button is
        // configured.
        FacebookSdk.sdkInitialize(getContext());
        callbackManager = CallbackManager.Factory.create();
        facebookLogin.setReadPermissions(permissions);
        facebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            public void handleLoginResult(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                String appId = accessToken.getApplicationId();
                String tokenId = accessToken.getToken();
                String userId = accessToken.getUserId();
                // The declined set is passed on so the presenter can react when a requested
                // permission, such as public_profile, was refused (see showPublicProfileDeclined).
                Set<String> deniedPermissions = accessToken.getDeclinedPermissions();
                presenter.loginWithFacebook(appId, tokenId, userId, deniedPermissions);
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged, so the user gets no message and stays on this
                // screen.
                Log.v("LoginFragment", "facebook authentication cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.v("LoginFragment", "FacebookException: " + exception.getMessage());
            }
        });
    }

    @Override
    public void onLoginSucceeded() {
        openMainActivity();
    }

    @Override
    public void openSmsVerification(String mobileNumber) {
        Intent intent = new Intent(getActivity(),
                SmsVerificationActivity.class);
        // The number travels under the verification activity's own extra key, which is where that
        // activity expects it.
        intent.putExtra(SmsVerificationActivity.mobileExtraKey, mobileNumber);
        startActivity(intent);
    }

    @Override
    public void showLoginFailed() {
        Toast.makeText(getActivity(), R.string.mobile_login_failed, Toast.LENGTH_SHORT).show();
    }

    private void openMainActivity() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes this and every other activity in the task, so Back from
        // the main screen does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.loginButton)
    void onLoginClicked() {
        String mobileNumber = mobileNumberEditText.getText().toString();
        // The selected item is a Country because the spinner's adapter is the CountryAdapter set
        // in showCountries. The code is sent as text, so 44 becomes "44".
        Country selectedCountry = (Country) countrySpinner.getSelectedItem();
        presenter.loginWithMobile(mobileNumber, String.valueOf(selectedCountry.getCode()));
    }

    @OnClick(R.id.skipTextView)
    public void skipClicked() {
        openMainActivity();
    }

    @OnClick(R.id.languageTextView)
    public void languageClicked() {
        // After applyLocale, the default font settings are rebuilt and LoginActivity is started
        // fresh while this one finishes, so the whole screen is inflated again.
        settingsManager.applyLocale();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.app_font))
                .setFontAttrId(R.attr.fontPath)
                .addCustomStyle(AppCompatTextView.class, android.R.attr.textViewStyle)
                .build()
        );
        final Intent intent = new Intent(getContext(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideProgress dismisses only the most recent one.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showLoading.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showTimeoutError() {
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTryAgainLaterError() {
        Toast.makeText(getActivity(), R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInvalidNumberError() {
        Toast.makeText(getActivity(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMobileNumberError() {
        // This error is shown inline on the field, while the other errors appear as toasts.
        mobileNumberEditText.setError(getString(R.string.not_valid_mobile));
    }

    @Override
    public void showPublicProfileDeclined() {
        Toast.makeText(getActivity(), R.string.facebook_public_profile_perm_declined,
                Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        String message = getResources().getString(R.string.please_wait);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        // With both cancel options off, only hideProgress can close the dialog; the user cannot
        // dismiss it while a request runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
