/*
 * Sets up process-wide services when the application starts. onCreate wires crash reporting,
 * builds the Dagger AppComponent and injects this object. It then uses the injected LocaleManager
 * to apply configuration before fonts, permissions, Branch, Realm, the lookup-saving service and
 * the notification channel are set up. The built component is kept in a field and handed out
 * through getComponent. Order matters: sessionPreferences is null until component.inject runs, and
 * Realm is initialised before SaveLookupsService is started.
 */
package sd.aqar.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import sd.aqar.R;
import sd.aqar.app.di.AppComponent;
import sd.aqar.app.di.AppModule;
import sd.aqar.app.di.DaggerAppComponent;
import sd.aqar.app.di.RetrofitModule;
import sd.aqar.lookups.SaveLookupsService;
import sd.aqar.util.LocaleManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AqarApp extends Application {
    private AppComponent component;
    /**
     * Assigned only by AqarApp_MembersInjector during member injection, so it has no value before
     * onCreate reaches component.inject.
     */
    LocaleManager sessionPreferences;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Kit crashlytics = new Crashlytics();
        Fabric.with(new Fabric.Builder(this)
                .kits(crashlytics)
                .debuggable(true)
                .build());

        // init dependency injection component
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .retrofitModule(new RetrofitModule())
                .build();
        // Must come before applyConfiguration below, which dereferences sessionPreferences.
        component.inject(this);


        /**
         * Init Facebook
         */
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);


        /**
         * Apply config
         */
        sessionPreferences.applyConfiguration();

        /**
         * add custom font globally.
         */
        CalligraphyConfig.initDefault(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.app_font))
                        .setFontAttrId(R.attr.fontPath)
                        .addCustomStyle(AppCompatTextView.class, android.R.attr.textViewStyle)
                        .build()
        );

        /**
         * Permission library
         */
        com.karumi.dexter.Dexter.initialize(this);

        /**
         * Branch Services
         */
        io.branch.referral.Branch.getAutoInstance(this);

        /**
         * Log the screen size in dp
         */
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Dividing pixels by density gives density-independent pixels, not inches. For example,
        // 1080 px at density 3.0 logs 360.0.
        float yInches = metrics.heightPixels / metrics.density;
        float xInches = metrics.widthPixels / metrics.density;
        Log.v("AqarApp", "width: " + xInches + ", height: " + yInches);


        // Realm.init and the default configuration are in place before the lookup service is
        // started on the next line.
        initRealm();
        SaveLookupsService.start(getApplicationContext(), new Intent(this, SaveLookupsService.class));
        ensureNotificationChannel();
    }


    private void initRealm() {
        // Initialize Realm. Should only be done once when the application starts.
        Realm.init(this);

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .build());

    }

    public AppComponent getComponent() {
        return component;
    }


    /**
     * Creates the app notification channel on Android O and above
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void ensureNotificationChannel() {
        // NotificationChannel exists only from API 26 (O), so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Looking the channel up by id first means it is only built and registered when absent,
        // not on every launch.
        if (nm.getNotificationChannel("app_notification") == null) {
            Log.v("app", ">>>>>>>>> createNotificationChannel: " + "app_notification");
            NotificationChannel channel = new NotificationChannel("app_notification",
                    "App notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            nm.createNotificationChannel(channel);
        }
    }
}
