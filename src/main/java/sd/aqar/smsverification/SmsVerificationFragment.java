/*
 * Runs the SMS passcode screen. A four-character passcode, typed by the user or received through
 * EventBus, goes to the presenter for checking, while a 60-second countdown decides when to offer
 * support and a resend. The presenter is injected in onViewCreated and answers through the
 * SmsVerificationView methods, which dismiss progress, show a toast, navigate to MainActivity or
 * finish with a result. The mobile number travels in the launching intent, and the intent's flag
 * value picks the flow: the use-case check that finishes with a result, or the direct check with
 * Facebook login offered as an alternative.
 */
package sd.aqar.smsverification;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.commons.BaseFragment;
import sd.aqar.properties.MainActivity;
import sd.aqar.smsverification.di.DaggerSmsVerificationComponent;
import sd.aqar.smsverification.di.SmsVerificationModule;
import sd.aqar.util.StringHolder;

public class SmsVerificationFragment extends BaseFragment implements SmsVerificationView {

    @BindView(R.id.passCodeEditText)
    EditText passCodeEditText;

    @BindView(R.id.requestPasscodeTextView)
    TextView requestPasscodeTextView;

    @BindView(R.id.mobileNumberTextView)
    TextView mobileNumberTextView;

    @BindView(R.id.timerTextView)
    TextView timerTextView;

    @BindView(R.id.callSupportTextView)
    ViewGroup callSupportTextView;

    @BindView(R.id.smsFailedViewGroup)
    ViewGroup smsFailedViewGroup;

    @BindView(R.id.orTextView)
    TextView orTextView;

    @BindView(R.id.facebookLogin)
    LoginButton facebookLogin;


    /**
     * Shared state for the countdown: startCountdown resets it to 60 and the tick handler
     * decrements it.
     */
    private int secondsRemaining = 60;

    SmsVerificationPresenter presenter;
    private ProgressDialog progressDialog;
    private Subscription timerSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sms_verification, container, false);

        // Binding here fills the annotated view fields before onViewCreated reads or changes any
        // of them.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before startCountdown, so presenter is set before any timer tick or click uses
        // it.
        injectDependencies();

        startCountdown();

        // The number is shown only when the extra is present and non-empty; otherwise the layout's
        // own text stays.
        String mobileNumber = getActivity().getIntent().getStringExtra(SmsVerificationActivity.mobileExtraKey);
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileNumberTextView.setText(mobileNumber);
        }

        // Lets the login button start the Facebook flow from this fragment, so its result arrives
        // in onActivityResult below.
        facebookLogin.setFragment(this);
        loginWithFacebook("public_profile", "email");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Facebook callback manager, which hands login
        // results to the callback registered in loginWithFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    private CallbackManager callbackManager;

    /**
     * Initializes the Facebook SDK, creates the callback manager used by onActivityResult, and
     * registers a login callback with the given read permissions. Only a successful login reaches
     * the presenter; cancel and error are just logged.
     */
    public void loginWithFacebook(String... perms) {

        FacebookSdk.sdkInitialize(getContext());
        callbackManager = CallbackManager.Factory.create();

        facebookLogin.setReadPermissions(perms);
        facebookLogin.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleLoginResult(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        Log.v("SmsVerificationFragment", "facebook authentication cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.v("SmsVerificationFragment", "FacebookException: " + exception.getMessage());
                    }


                });
    }

    private void handleLoginResult(LoginResult loginResult) {
        Log.v("SmsVerificationFragment", "facebook login success " + loginResult);

        AccessToken accessToken = loginResult.getAccessToken();
        String applicationId = accessToken.getApplicationId();
        String token = accessToken.getToken();
        String userId = accessToken.getUserId();

        // The presenter rejects the login if public_profile is among these declined permissions.
        Set<String> declinedPermissions = accessToken.getDeclinedPermissions();

        presenter.loginWithFacebookToken(applicationId, token, userId, declinedPermissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending network subscriptions along with the fragment.
        presenter.onDestroy();
    }

    private void startCountdown() {
        // Resets the state so that a restart from resetTimer begins a full countdown with the
        // failure actions hidden.
        secondsRemaining = 60;
        timerTextView.setVisibility(View.VISIBLE);
        callSupportTextView.setVisibility(View.GONE);
        requestPasscodeTextView.setVisibility(View.GONE);
        // Emits ticks on a background scheduler and delivers them on the main thread, starting at
        // once because the initial delay is zero.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Ticks pass while the counter is zero or above. The tick that drops it to
                        // -1 is the last one, so the stream completes on the tick after it.
                        return secondsRemaining >= 0;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Trace from 60: the first tick shows 60 and leaves 59. The tick 49
                        // seconds in leaves 10 and reports the SMS as missing. The tick 59 seconds
                        // in shows 1, leaves 0 and reveals the fallback actions.
                        timerTextView.setText(String.valueOf(secondsRemaining));
                        Log.v("SmsVerificationFragment", "timer: " + String.valueOf(secondsRemaining));
                        secondsRemaining--;

                        if (secondsRemaining == 0) {
                            timerTextView.setVisibility(View.GONE);
                            smsFailedViewGroup.setVisibility(View.VISIBLE);
                            callSupportTextView.setVisibility(View.VISIBLE);
                            requestPasscodeTextView.setVisibility(View.VISIBLE);
                            // Facebook login is offered only in the flow that was not launched
                            // with newTaskFlag.
                            if (!hasNewTaskFlag()) {
                                orTextView.setVisibility(View.VISIBLE);
                                facebookLogin.setVisibility(View.VISIBLE);
                            }
                        }

                        if (secondsRemaining == 10) {
                            presenter.reportSmsNotReceived(getMobileNumber());
                        }

                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so passcode events posted while it is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // onStart does not restart the countdown; it starts again only from onViewCreated or
        // resetTimer.
        cancelCountdown();
    }

    private void cancelCountdown() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            Log.v("SmsVerificationFragment", "unsubscribe timerSubscription");
            timerSubscription.unsubscribe();
        }
    }

    private void injectDependencies() {
        DaggerSmsVerificationComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setModule(new SmsVerificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String message) {
        dismissProgress();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and replaces the reference held in progressDialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        // Expects showProgress to have run first: unlike hideProgressDialog, it does not check
        // progressDialog for null.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void resetTimer() {
        // Called by the presenter after a resend succeeds. Cancelling first stops the old
        // subscription, so only one timer decrements secondsRemaining.
        dismissProgress();
        cancelCountdown();
        startCountdown();
    }

    @OnClick(R.id.verifyButton)
    public void verifyClicked() {
        submitPasscode(passCodeEditText.getText().toString());
    }


    @OnClick(R.id.requestPasscodeTextView)
    public void requestPasscodeCliked() {
        String mobile = getActivity().getIntent().getStringExtra(SmsVerificationActivity.mobileExtraKey);
        presenter.requestPasscode(mobile);
    }

    @Override
    public void navigateToMainOnLogin() {
        dismissProgress();
        Intent intentMain = new Intent(getContext(), MainActivity.class);
        // Clearing the task and starting a new one makes MainActivity the only screen, so back
        // does not return here.
        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | intentMain.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentMain);
    }

    @Override
    public void showInvalidMobileError() {
        dismissProgress();
        Toast.makeText(getActivity(), R.string.invalid_mobile_number, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFacebookPermissionDeclined() {
        Toast.makeText(getActivity(), R.string.facebook_public_profile_perm_declined, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks only the length, so exactly four characters passes: "1234" and "12a4" pass, while
     * "123" or "12345" fail.
     */
    private Boolean isValidPasscode(String passcode) {
        Boolean isValid = true;
        if (passcode.length() != 4) {
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;

    }

    @Override
    public void showVerificationError(Throwable throwable) {
        // String.valueOf turns a null exception message into the text "null" for the log.
        Log.v("SMSFragment", String.valueOf(throwable.getMessage()));
        dismissProgress();
        Toast.makeText(getActivity(), R.string.not_valid_passcode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTryAgainLaterError() {
        dismissProgress();
        Toast.makeText(getActivity(), R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgressDialog() {

        // The null check lets this run even if no dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showTimeoutError() {
        dismissProgress();
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerificationSucceeded() {
        // Unlike navigateToMainOnLogin, this does not dismiss progress; on the Facebook path the
        // presenter hides the dialog first.
        navigateToMain();
    }


    private void navigateToMain() {
        Intent intentMain = new Intent(getContext(), MainActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | intentMain.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentMain);
    }

    private Boolean hasNewTaskFlag() {
        Boolean result = false;
        // True only when the intent's whole flag set equals newTaskFlag (1). An intent with any
        // other flag bits, or none, counts as the other flow.
        if (getActivity().getIntent().getFlags() == SmsVerificationActivity.newTaskFlag) {
            result = true;
        }
        return result;
    }

    /**
     * Ends the use-case flow by setting RESULT_OK with an empty intent for the caller, then
     * finishing the activity.
     */
    @Override
    public void finishWithResult() {
        dismissProgress();
        Intent returnIntent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private void submitPasscode(String passcode) {
        // A wrong length shows an error on the field and sends nothing. A valid passcode goes to
        // the use-case check when the intent carries newTaskFlag, and to the direct check
        // otherwise.
        if (isValidPasscode(passcode)) {
            if (hasNewTaskFlag()) {
                presenter.requestPasscodeWithFlow(getMobileNumber(), passcode);
            } else {
                presenter.verifyPasscode(getMobileNumber(), passcode);
            }
        } else {
            passCodeEditText.setError(getResources().getString(R.string.not_valid_passcode));
        }
    }

    /**
     * Receives passcodes posted on EventBus as StringHolder, on the main thread. A four-character
     * value is typed into the field and submitted as if verify had been clicked; any other value
     * is ignored without an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder event) {
        String value = event.getValue();
        if (isValidPasscode(value)) {
            passCodeEditText.setText(value);
            submitPasscode(value);
        }
    }

    private String getMobileNumber() {
        return getActivity().getIntent().getStringExtra(SmsVerificationActivity.mobileExtraKey);
    }

    @OnClick(R.id.callSupportTextView)
    public void onCallSupportClicked() {

        // The support request goes to the presenter first, whichever app then opens.
        presenter.requestCallForSms(getMobileNumber());

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The support number is read from remote config under support_mobile_number.
        String supportNumber = mFirebaseRemoteConfig.getString("support_mobile_number");
        String url = "";
        // Opens a WhatsApp chat link with the support number. If starting it throws, for example
        // when no app can handle the link, the dialer opens with the same number instead.
        try {
            url = "https://api.whatsapp.com/send?phone=" + supportNumber;
            Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
            whatsAppIntent.setData(Uri.parse(url));
            getActivity().startActivity(whatsAppIntent);
        } catch (Exception e) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            String uri = "tel:" + supportNumber;
            callIntent.setData(Uri.parse(uri));
            getActivity().startActivity(callIntent);
        }
    }
}
