/*
 * Lets the user edit their profile. onCreate binds views, sets up the toolbar, injects the
 * presenter and session, then fills the form from the current values passed as intent extras.
 * Saving passes the non-empty fields and any picked image path to the presenter, which calls back
 * through the UpdateProfileView methods. Changing the mobile number opens a dialog whose country
 * spinner the presenter fills through showCountries. Submitting it asks the presenter for a
 * verification code, and the presenter replies with navigateToVerify. Returning from SMS
 * verification opens the main screen and closes this one.
 */
package sd.aqar.profile.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import java.util.List;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.commons.BaseActivity;
import sd.aqar.login.Country;
import sd.aqar.login.CountryAdapter;
import sd.aqar.profile.update.di.DaggerUpdateProfileComponent;
import sd.aqar.profile.update.di.UpdateProfileComponent;
import sd.aqar.profile.update.di.UpdateProfileModule;
import sd.aqar.properties.MainActivity;
import sd.aqar.smsverification.SmsVerificationActivity;

public class UpdateProfileActivity extends BaseActivity implements UpdateProfileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userNameWrapper)
    TextInputLayout userNameWrapper;
    @BindView(R.id.userNameEditText)
    EditText userNameEditText;
    @BindView(R.id.bioEditText)
    EditText bioEditText;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.mobileTextView)
    TextView mobileTextView;
    @BindView(R.id.editProfileImage)
    ImageView editProfileImage;


    /**
     * Created by showMobileDialog and reused by dismissMobileDialog and the dialog's cancel
     * button.
     */
    private MaterialDialog mobileDialog;
    /**
     * Set from the newest mobile dialog; showCountries and the dialog's save handler both read it.
     */
    private Spinner countrySpinner;
    private CountryAdapter countryAdapter;

    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Stays null until the image picker returns a path; saveClicked passes it on only when it is
     * set.
     */
    private String imagePath;
    /**
     * These four fields and avatarUrl hold the starting values from the intent, and populateFields
     * reads them.
     */
    private String userName;
    private String email;
    private String mobile;
    private String bio;
    private String avatarUrl;

    /**
     * Package-private so that the injector can assign presenter and session directly.
     */
    UpdateProfilePresenter presenter;
    UserPreferences session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // Binding must come before setupToolbar, because the toolbar field is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        setupToolbar();
        // Injection runs before any click handler can use presenter.
        injectDependencies();


        // A missing extra reads as null, and populateFields treats null and an empty string alike.
        Intent intent = getIntent();
        userName = intent.getStringExtra("EXTRA_USER_NAME");
        bio = intent.getStringExtra("EXTRA_USER_BIO");
        email = intent.getStringExtra("EXTRA_USER_EMAIL");
        mobile = intent.getStringExtra("EXTRA_USER_MOBILE");
        avatarUrl = intent.getStringExtra("EXTRA_USER_AVATAR");

        context = this;

        populateFields();
    }

    private void populateFields() {
        if (!TextUtils.isEmpty(userName))
            userNameEditText.setText(userName);
        if (!TextUtils.isEmpty(bio))
            bioEditText.setText(bio);
        if (!TextUtils.isEmpty(email))
            emailEditText.setText(email);
        // Without a stored mobile number, the text view shows a prompt in its place, and tapping
        // it still opens the mobile dialog.
        if (TextUtils.isEmpty(mobile)) {
            mobileTextView.setText(getResources().getString(R.string.enter_mobile));
        } else {
            mobileTextView.setText(mobile);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Picasso loads the avatar asynchronously, so the image view can stay blank briefly
            // after the other fields are filled.
            Picasso.with(this).load(avatarUrl)
                    .into(editProfileImage);
        }

    }

    private void injectDependencies() {
        // The builder needs both the app component and the module; this activity is passed to the
        // module as the view.
        UpdateProfileComponent updateProfileComponent = DaggerUpdateProfileComponent.builder().
                appComponent(getAppComponent()).
                module(new UpdateProfileModule(this)).
                build();
        updateProfileComponent.inject(this);
    }

    @OnClick(R.id.editAvatarButton)
    public void editAvatar() {
        openImagePicker();
    }

    @OnClick(R.id.mobileTextView)
    public void editMobile() {
        showMobileDialog();
    }

    public void openImagePicker() {
        // Configured for camera or gallery, PNG output and medium compression; onActivityResult
        // takes the first path returned.
        new ImagePicker.Builder(this)
                .directory(ImagePicker.Directory.DEFAULT)
                .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                .extension(ImagePicker.Extension.PNG)
                .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 42141 is the image picker's request code
        if (requestCode == 42141 && resultCode == RESULT_OK) {
            // A null or empty path list leaves imagePath and the preview unchanged, and only the
            // first of several paths is used.
            List<String> mPaths = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            if (mPaths != null && mPaths.size() > 0) {
                imagePath = mPaths.get(0);
                // The file scheme prefix lets Picasso load a local file path; fit scales the image
                // to the view's size, which centerCrop needs.
                Picasso.with(this).load("file://" + imagePath)
                        .centerCrop().fit().into(editProfileImage);
            }
        }
        // This check ignores resultCode, so any return from verification opens the main screen.
        if (requestCode == SmsVerificationActivity.defaultFlag)
            openMainScreen();
    }


    public void showMobileDialog() {
        // The dialog is shown first so that getCustomView returns the inflated layout used for the
        // lookups below.
        mobileDialog = new MaterialDialog.Builder(this)
                .title(R.string.new_mobile_dialog_title)
                .customView(R.layout.view_update_mobile_dialog, false)
                .show();
        View dialogView = mobileDialog.getCustomView();
        countrySpinner = (Spinner) dialogView.findViewById(R.id.countrySpinner);
        final EditText mobileNumberEditText = (EditText) dialogView.findViewById(R.id.mobileNumberEditText);
        String[] countriesCodeArray = getResources().getStringArray(R.array.countries_code);
        // The presenter calls back showCountries, which uses countrySpinner, so the spinner must
        // be assigned above before this call.
        presenter.showCountries(countriesCodeArray, getCountryCode());
        Button saveButton = (Button) dialogView.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the numeric code of the selected Country as a string; this assumes
                // showCountries has already set an adapter.
                String countryCode = String.valueOf(((Country) countrySpinner.getSelectedItem()).getCode());
                String mobileNumber = mobileNumberEditText.getText().toString();
                // The dialog is closed before the request, so a loading indicator from the
                // presenter is not shown under it.
                dismissMobileDialog();
                presenter.requestVerificationCode(mobileNumber, countryCode);

            }
        });
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });
    }

    /**
     * Each countries_code entry is split on commas, and its second field is compared, trimmed,
     * with the SIM's country ISO in upper case. The first match is returned as stored; if nothing
     * matches or the array is empty, the result is the empty string. An entry with no comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getCountryCode() {
        String initCode = "";
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso().toUpperCase();
        String[] countriesCodeArray = getResources().getStringArray(R.array.countries_code);
        for (String country : countriesCodeArray) {
            String[] v = country.split(",");
            if (v[1].trim().equals(countryCode.trim())) {
                initCode = v[1];
                break;
            }
        }
        return initCode;
    }

    public void dismissMobileDialog() {
        // Dismissing only a dialog that is showing makes a second call harmless.
        if (mobileDialog.isShowing()) {
            mobileDialog.dismiss();
        }
    }

    @OnClick(R.id.saveUpdateUser)
    public void saveClicked() {
        // These locals shadow the fields loaded from the intent, so the values sent come from the
        // form as currently edited.
        String userName = userNameEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String bio = bioEditText.getText().toString();

        // Empty inputs are not passed to the presenter at all.
        if (!TextUtils.isEmpty(userName))
            presenter.setUserName(userName);
        if (!TextUtils.isEmpty(email))
            presenter.setEmail(email);
        if (!TextUtils.isEmpty(bio))
            presenter.setBio(bio);
        if (imagePath != null)
            presenter.setImagePath(imagePath);
        // Validation runs after the setters, so the presenter already holds the values even when
        // the save is refused.
        if (isUserNameValid()) {
            presenter.saveProfile();

        }
    }

    public boolean isUserNameValid() {
        if (TextUtils.isEmpty(userNameEditText.getText().toString())) {
            // The error is set on the wrapper layout so that it appears under the user name field.
            userNameWrapper.setError(getResources().getString(R.string.required_field));
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onProfileUpdated() {
        closeScreen();
    }

    @Override
    public void navigateToVerify(String mobile) {
        Intent intent = new Intent(this, SmsVerificationActivity.class);
        // The request code matches what onActivityResult checks, so the return from verification
        // opens the main screen.
        intent.setFlags(SmsVerificationActivity.newTaskFlag);
        intent.putExtra(SmsVerificationActivity.mobileExtraKey, mobile);
        startActivityForResult(intent, SmsVerificationActivity.defaultFlag);
    }

    private void closeScreen() {
        finish();
    }

    private void openMainScreen() {
        // finish removes this screen, so back from the main screen does not return to the form.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // A new dialog is made on each call; it cannot be cancelled by touch or back, so it stays
        // until hideLoading dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hideLoading expects showLoading to have run first, because it reads the dialog
        // showLoading created.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCountries(List<Country> countryList, int countryListSelectedIndex) {
        countryAdapter = new CountryAdapter(this, countryList);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setSelection(countryListSelectedIndex);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = (Country) countryAdapter.getItem(position);
                int code = country.getCode();
                String isoCode = country.getIsoCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showMessageRes(int messsageRes) {
        Toast.makeText(this, messsageRes, Toast.LENGTH_SHORT).show();
    }

    private void setupToolbar() {
        // With the support action bar set, the home arrow enabled here is handled as
        // android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An empty title keeps the toolbar from showing the app name.
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back and closes this screen without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


}
