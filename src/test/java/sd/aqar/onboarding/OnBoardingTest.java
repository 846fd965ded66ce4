/*
 * Tests the launcher path into the app: the onboarding slides, the skip and back label, switching
 * language, the jump to the main screen when a session is stored, and links delivered in the
 * launch intent. launch resolves the manifest's launcher intent, and start builds whichever
 * activity a caught intent names, so one test can follow a chain of screens. slide reads the text
 * of the pager's current fragment, so checks follow what is shown rather than an index.
 */
package sd.aqar.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.login.LoginActivity;
import sd.aqar.properties.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the activity built is the one the caught
        // intent named, with its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so a page change or a started activity is in place before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the slide the pager shows. */
    private static String slide(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Uses the fragment that the adapter returns for the current position and reads the first
        // text in its view.
        return findText(adapter.getItem(pager.getCurrentItem()).getView());
    }

    /**
     * Searches depth-first and returns the first TextView found, which also matches buttons and
     * edit fields; null when the view holds none.
     */
    private static String findText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findText(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nextWalksTheSlidesAndOpensLogInAtTheEnd() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof OnBoardingActivity);
        assertEquals(activity.getString(R.string.onboarding_slide_one), slide(activity));
        // On the first slide this control reads skip; on later slides it reads back and returns
        // one slide.
        assertEquals(activity.getString(R.string.skip), text(activity, R.id.skipTextView));

        tap(activity, R.id.nextTextView);
        assertEquals(activity.getString(R.string.onboarding_slide_two), slide(activity));
        assertEquals(activity.getString(R.string.back), text(activity, R.id.skipTextView));
        tap(activity, R.id.nextTextView);
        assertEquals(activity.getString(R.string.onboarding_slide_three), slide(activity));
        tap(activity, R.id.skipTextView);
        assertEquals(activity.getString(R.string.onboarding_slide_two), slide(activity));
        tap(activity, R.id.nextTextView);
        // Next on the last slide opens LoginActivity and finishes onboarding.
        tap(activity, R.id.nextTextView);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenSignedOut() throws Exception {
        Activity activity = launch();
        // Skip from the first slide opens MainActivity with no stored token.
        tap(activity, R.id.skipTextView);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(TestApp.component().session().getUserToken()));
        // Lookups are seeded before MainActivity is built from the caught intent.
        TestApp.seedLookups();
        assertTrue(start(next) instanceof MainActivity);
    }

    /** On a device set to Arabic, a fresh install starts in Arabic. */
    @Test
    @Config(qualifiers = "ar")
    public void languageItemSwitchesArabicAndEnglishAndTheSlidesFollow() throws Exception {
        Activity arabic = launch();
        // The Arabic qualifier makes the first launch start in Arabic.
        assertTrue(TestApp.component().localeUtil().isArabic());
        String arabicSlide = slide(arabic);

        // Changing the language starts a new activity, which is built here so the new locale
        // applies.
        tap(arabic, R.id.languageTextView);
        Activity english = start(shadowOf(arabic).getNextStartedActivity());
        assertEquals("en", TestApp.component().localeUtil().getLanguageCode());
        assertEquals("Find homes, land and shops for rent or sale", slide(english));
        assertEquals("Skip", text(english, R.id.skipTextView));
        tap(english, R.id.nextTextView);
        assertEquals("Search on the map and filter by what you need", slide(english));

        tap(english, R.id.languageTextView);
        Activity back = start(shadowOf(english).getNextStartedActivity());
        assertTrue(TestApp.component().localeUtil().isArabic());
        // Switching back gives the same Arabic slide text as the first launch.
        assertEquals(arabicSlide, slide(back));
        assertEquals("تخطي", text(back, R.id.skipTextView));
    }

    @Test
    public void storedTokenGoesStraightToTheMainScreen() throws Exception {
        TestApp.signIn(TestApp.USER);
        // With a session already stored, the launcher opens MainActivity at once and finishes.
        Activity activity = launch();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkFromAPushOffersTheDownloadOrReachesTheMainScreen() throws Exception {
        // The launch intent carries the link extras: a URL, an app package and dialog titles in
        // two languages.
        Intent link = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("url", "https://example.org/new").putExtra("play_package", "sd.aqar.new")
                .putExtra("dialog_title_ar", "تحديث").putExtra("dialog_title_en", "Update");
        Activity activity = start(link);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Without the Arabic qualifier, the English title is the one shown.
        assertEquals("Update", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button opens the store page of the named package.
        assertEquals("market://details?id=sd.aqar.new", shadowOf(activity).getNextStartedActivity().getDataString());

        TestApp.signIn(TestApp.USER);
        // Once a user is signed in, the same intent reaches MainActivity, and the link's extras
        // travel with it.
        Intent main = shadowOf(start(link)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://example.org/new", main.getStringExtra("url"));
        assertEquals("Update", main.getStringExtra("dialog_title_en"));
    }
}
