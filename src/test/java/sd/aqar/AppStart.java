package sd.aqar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Not a test: starts the app from the launcher the manifest names, with the server stand-in up,
 * applies the taps given in -Dtaps (a view's visible text or id name, comma separated), follows the
 * activities they start, prints the texts on screen and writes the screen to target/screen.png
 * where Robolectric's native graphics load (see Runner).
 * mvn -B test -Dtest=AppStart -Dtaps="next,next" -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Native graphics, which draw the PNG, where Robolectric's native runtime can load: its library for this
     * machine (native/<os>/<arch>/, which android-all carries for SDK 35) and the fonts of nativeruntime-dist-compat
     * on the class path, as Robolectric looks them up; else Robolectric's default graphics.
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT).replace("amd64", "x86_64");
            String library = "native/" + (os.startsWith("mac") ? "mac" : os.startsWith("windows") ? "windows" : "linux") + "/" + arch + "/";
            ClassLoader loader = Runner.class.getClassLoader();
            boolean loads = loader.getResource(library) != null && loader.getResource("fonts/") != null;
            System.setProperty("robolectric.graphicsMode", loads ? "NATIVE" : "LEGACY");
        }

        public Runner(Class<?> test) throws InitializationError {
            super(test);
        }
    }

    private Activity screen;

    @Test
    public void run() throws Exception {
        TestApp.startServer();
        Application app = RuntimeEnvironment.getApplication();
        runQueuedJobs(app);
        follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) continue;
            View view = find(root(), tap.trim());
            if (view == null) throw new AssertionError("nothing to tap named '" + tap.trim() + "' on " + screen.getClass().getName());
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            follow(shadowOf(screen).getNextStartedActivity());
        }
        Bitmap bitmap = frame();
        File png = new File(System.getProperty("screen", "target/screen.png"));
        boolean drawn = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
        if (drawn) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("== " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        for (String text : texts) System.out.println(text);
        System.out.println(drawn ? "== screen written to " + png.getAbsolutePath()
                : "== no PNG drawn: Robolectric's native graphics cannot load here (see AppStart.Runner)");
    }

    /**
     * Runs each job the app queued, once, as the system would (Robolectric's job scheduler keeps jobs but runs
     * none): the first-start lookup job, then the lookup sync that it queues.
     */
    private static void runQueuedJobs(Application app) throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Set<String> ran = new HashSet<>();
        List<JobInfo> queued;
        while (!(queued = scheduler.getAllPendingJobs()).isEmpty()) {
            JobInfo job = queued.get(0);
            scheduler.cancel(job.getId());
            String service = job.getService().getClassName();
            if (ran.add(service)) {
                System.out.println("== running the queued job " + service);
                TestApp.runJob(Class.forName(service).asSubclass(JobIntentService.class));
            }
        }
    }

    /** Starts each activity in turn (one may start the next at once) and lets the app's work settle. */
    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        settle();
        frame();
    }

    /** Draws the screen, with an open dialog on top; drawing also ends the scrolls that views run from draw (a pager's page change). */
    private Bitmap frame() {
        View window = screen.getWindow().getDecorView(), top = root();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (top != window) {
            canvas.translate((window.getWidth() - top.getWidth()) / 2f, (window.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        return bitmap;
    }

    /** The app's network calls run on Rx io threads: idle the main looper for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** The window on top: an open dialog, else the activity. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The first shown view whose text or description equals the name (any case), else whose id name starts with it. */
    private static View find(View root, String name) {
        View byText = search(root, name, true);
        return byText != null ? byText : search(root, name, false);
    }

    private static View search(View view, String name, boolean byText) {
        if (!shown(view)) return null;
        if (byText && (view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString())
                || view.getContentDescription() != null && name.equalsIgnoreCase(view.getContentDescription().toString()))) {
            return view;
        }
        if (!byText && view.getId() > 0 && view.getResources() != null) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).toLowerCase().startsWith(name.toLowerCase())) return view;
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), name, byText);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!shown(view)) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.trim().isEmpty()) texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
