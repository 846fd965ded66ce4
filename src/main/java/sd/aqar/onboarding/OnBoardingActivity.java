/*
 * Runs the three-page on-boarding screen, and first sends some users elsewhere. onCreate binds
 * views and injects the presenter and settings. If a user token is stored, it forwards any
 * update-dialog extras to the main screen and finishes. Otherwise it may show an update dialog
 * built from those extras, then sets up the pager and starts the presenter. Page selections go to
 * the presenter, which calls back through the OnBoardingView methods to select pages, swap the
 * skip/back label, animate the colors, and open the main or login screen.
 */
package sd.aqar.onboarding;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.relex.circleindicator.CircleIndicator;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.commons.BaseActivity;
import sd.aqar.login.LoginActivity;
import sd.aqar.onboarding.di.DaggerOnBoardingComponent;
import sd.aqar.onboarding.di.OnBoardingModule;
import sd.aqar.properties.MainActivity;
import sd.aqar.util.LocaleManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OnBoardingActivity extends BaseActivity implements OnBoardingView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.contentView)
    ViewGroup contentView;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.skipTextView)
    TextView skipTextView;

    @Inject
    OnBoardingPresenter presenter;

    @Inject
    UserPreferences appSettings;

    @Inject
    LocaleManager languageManager;

    private OnBoardingPagerAdapter pagerAdapter;
    private static final String TAG = "OnBoardingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_on_boarding);

        // Views are bound and dependencies injected first, because appSettings is read just below
        // and setupViewPager needs both the bound pager and the presenter.
        ButterKnife.bind(this);
        injectDependencies();


        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title_ar = intent.getStringExtra("dialog_title_ar");
        String title_en = intent.getStringExtra("dialog_title_en");

        String content_ar = intent.getStringExtra("dialog_content_ar");
        String content_en = intent.getStringExtra("dialog_content_en");
        String playPackage = intent.getStringExtra("play_package");

        // A non-empty token counts as a logged-in user, so the on-boarding is skipped. The return
        // keeps setupViewPager and presenter.start from running on a finishing activity.
        if (!TextUtils.isEmpty(appSettings.getUserToken())) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // The dialog extras are forwarded under the same keys, but only when url is non-empty.
            if (!TextUtils.isEmpty(url)) {
                mainIntent.putExtra("url", url);
                mainIntent.putExtra("dialog_title_ar", title_ar);
                mainIntent.putExtra("dialog_title_en", title_en);
                mainIntent.putExtra("dialog_content_ar", content_ar);
                mainIntent.putExtra("dialog_content_en", content_en);
                mainIntent.putExtra("play_package", playPackage);
            }
            startActivity(mainIntent);
            finish();

            return;
        } else if (!TextUtils.isEmpty(url)) {
            // Title and content use the English strings unless the setting is Arabic. With
            // cancelable(false), the dialog closes only through its two buttons.
            new MaterialDialog.Builder(this)
                    .title(appSettings.isArabic() == false ? title_en : title_ar)
                    .content(appSettings.isArabic() == false ? content_en : content_ar)
                    .cancelable(false)
                    .positiveText(R.string.download_now)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                            // A package name takes priority and opens its store page. Without one,
                            // the url itself is opened with ACTION_VIEW.
                            if (!TextUtils.isEmpty(playPackage)) {
                                openPlayStore(playPackage);
                            } else {
                                final Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.cancel();
                        }
                    }).show();
        }

        setupViewPager();
        presenter.start();
    }

    private void setupViewPager() {
        // The adapter gets the same isArabic flag the presenter reads, so both treat page indices
        // as reversed in Arabic.
        pagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager(), appSettings.isArabic());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps up to three pages alive on each side of the current one, which covers
        // all three slides, so none is rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        indicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.v(TAG, "onPageSelected: " + position);
                // Only page selections reach the presenter; the two scroll callbacks are left
                // empty.
                presenter.onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.skipTextView)
    public void onSkipClicked() {
        // The skip/back label calls the presenter's onNextClicked. In English that opens the main
        // screen from page 0 and otherwise steps back one page.
        presenter.onNextClicked();
    }

    @OnClick(R.id.nextTextView)
    public void onNextClicked() {
        // The next label calls the presenter's onBackClicked. It opens login from the end page and
        // otherwise advances one page.
        presenter.onBackClicked();
    }

    private void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // flag lets the window paint the bar; older devices keep their bar color.
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    private void injectDependencies() {
        DaggerOnBoardingComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setOnBoardingModule(new OnBoardingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showPageColors(int position) {

        Log.v(TAG, "position: " + position);

        // Position 1 is the middle slide in both orders, so only 0 and 2 swap. Afterwards position
        // names the slide actually shown: Arabic pager position 0 becomes 2 and gets the third
        // slide's colors.
        if (languageManager.isArabic()) {
            // pages run in reverse order in Arabic
            if (position == 0) {
                position = 2;
            } else if (position == 2) {
                position = 0;
            }
        }

        // These defaults apply only to a position outside 0..2: state1 fading to state1, with the
        // primary dark status bar.
        int backgroundColor = R.color.state1;
        int statusBarColor = R.color.colorPrimaryDark;
        int newBackgroundColor = R.color.state1;

        // Each case fixes both ends of the fade for its slide. The start color is not read from
        // the view. Slide one fades state2 to state1, slide two state1 to state2, and slide three
        // state2 to state3.
        switch (position) {
            case 0:
                newBackgroundColor = R.color.state1;
                statusBarColor = R.color.colorPrimaryDark;
                backgroundColor = R.color.state2;
                break;
            case 1:
                statusBarColor = R.color.state2_bar;
                newBackgroundColor = R.color.state2;
                backgroundColor = R.color.state1;
                break;
            case 2:
                newBackgroundColor = R.color.state3;
                statusBarColor = R.color.state3_bar;
                backgroundColor = R.color.state2;
                break;
        }

        int colorBackground = ContextCompat.getColor(this, backgroundColor);
        int colorNewBackground = ContextCompat.getColor(this, newBackgroundColor);

        setStatusBarColor(statusBarColor);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorBackground, colorNewBackground);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // ArgbEvaluator produces a boxed Integer, which is unboxed here to repaint
                // contentView on each frame.
                contentView.setBackgroundColor((int) animator.getAnimatedValue());

            }

        });
        colorAnimation.start();
    }

    @Override
    public void selectPage(int page) {
        Log.v(TAG, "select page: " + page);
        // When the item actually changes, ViewPager reports it through onPageSelected, so this
        // call loops back into presenter.onPageChanged.
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void showSkipText() {
        skipTextView.setText(R.string.skip);
    }

    @Override
    public void showBackText() {
        skipTextView.setText(R.string.back);
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.languageTextView)
    public void languageClicked() {
        // The locale is applied and the default font configuration rebuilt. The activity then
        // restarts itself so the new locale's resources load, and finish removes the old instance.
        languageManager.applyLocale();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.app_font))
                .setFontAttrId(R.attr.fontPath)
                .addCustomStyle(AppCompatTextView.class, android.R.attr.textViewStyle)
                .build());

        startActivity(new Intent(this, OnBoardingActivity.class));
        finish();
    }

    private void openPlayStore(String appPackageName) {
        Log.d(TAG, "startGooglePlayActivity() called with: appPackageName = [" + appPackageName + "]");
        try {
            // The market: scheme is tried first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the web store page for the same package opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            Log.i(TAG, "startGooglePlayActivity: " + anfe.getMessage());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
