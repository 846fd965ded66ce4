/*
 * Shows the contact form, pre-fills it from the saved user and sends feedback through
 * FeedbackPresenter. onCreate binds views and sets up the toolbar, then injects the presenter and
 * asks it for user data, which comes back through showResult. A submit click validates the fields
 * and hands their text to the presenter, which then drives showLoading, hideLoading and
 * showSuccess. onDestroy detaches the presenter and dismisses any open spinner.
 */
package sd.aqar.about;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sd.aqar.R;
import sd.aqar.about.di.AboutModule;
import sd.aqar.addproperty.FeedbackView;
import sd.aqar.addproperty.di.DaggerAboutComponent;
import sd.aqar.commons.BaseActivity;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    /**
     * Set by injectDependencies through the injector, and null until onCreate has run that step.
     */
    FeedbackPresenter presenter;

    @BindView(R.id.nameWrapper)    TextInputLayout nameWrapper;
    @BindView(R.id.mobileWrapper)    TextInputLayout mobileWrapper;
    @BindView(R.id.emailWrapper)    TextInputLayout emailWrapper;
    @BindView(R.id.messageWrapper)    TextInputLayout messageWrapper;
    @BindView(R.id.submitButton)    Button submitButton;
    @BindView(R.id.toolbar)     Toolbar toolbar;

    /**
     * Created by showLoading and read by hideLoading and onDestroy; it stays null if loading was
     * never shown.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Views must be bound before setupToolbar reads toolbar and before the presenter can call
        // showResult.
        ButterKnife.bind(this);

        setupToolbar();
        // Injection has to come before loadUserData, since presenter is null until the component
        // fills it.
        injectDependencies();
        presenter.loadUserData();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.contact_us);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes any pending submission, so its callbacks no longer reach this
        // activity after it is destroyed.
        if (presenter != null) presenter.detach();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    private void injectDependencies() {
        DaggerAboutComponent.builder()
                .appComponent(getAppComponent())
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.submitButton)
    public void onSubmitClicked() {
        String firstName = nameWrapper.getEditText().getText().toString();
        String mobile = mobileWrapper.getEditText().getText().toString();
        String email = emailWrapper.getEditText().getText().toString();
        String message = messageWrapper.getEditText().getText().toString();



        // All four fields are read, but they are sent only when validateInput reports every
        // required field filled.
        if (validateInput()) presenter.submitFeedback(firstName, mobile, email, message);
    }

    /**
     * Checks the name, mobile and message fields for empty text and sets a required-field error on
     * each empty one. Every check runs before the method returns, so the user sees all missing
     * fields at once. For example, an empty name and an empty message give two errors and a result
     * of false.
     */
    private boolean validateInput() {
        String firstName = nameWrapper.getEditText().getText().toString();
        String lastName = mobileWrapper.getEditText().getText().toString();
        String countryCode = emailWrapper.getEditText().getText().toString();
        String mobile = messageWrapper.getEditText().getText().toString();

        boolean success = true;

        if (TextUtils.isEmpty(firstName)) {
            nameWrapper.setError(getResources().getString(R.string.required_field));
            success = false;
        }

        if (TextUtils.isEmpty(lastName)) {
            mobileWrapper.setError(getResources().getString(R.string.required_field));
            success = false;
        }

        if (TextUtils.isEmpty(mobile)) {
            messageWrapper.setError(getResources().getString(R.string.required_field));
            success = false;
        }

        return success;
    }

    @Override
    public void showSuccess() {
        Toast.makeText(this, getResources().getString(R.string.thanks_for_contacting), Toast.LENGTH_LONG).show();
        // Finishing closes the form after the toast, so the user returns to the previous screen.
        finish();
    }

    @Override
    public void showLoading() {
        // The spinner blocks input. It ignores outside touches and back presses, so only
        // hideLoading or onDestroy dismisses it.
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
        // Requires showLoading to have created progressDialog first. Otherwise this throws
        // NullPointerException.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showResult(String username, String mobile) {
        // Only non-empty values overwrite the fields, so a missing saved name or mobile leaves
        // whatever is already typed.
        if (!TextUtils.isEmpty(username)) {
            nameWrapper.getEditText().setText(username);
        }

        if (!TextUtils.isEmpty(mobile)) {
            mobileWrapper.getEditText().setText(mobile);
        }
    }
}
