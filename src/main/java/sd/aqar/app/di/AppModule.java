/*
 * Builds the application-wide services from one AqarApp held for the module's life. The app itself
 * serves as the Context and as the input to the preference and locale helpers, and UserPreferences
 * is assembled from those two. The rest are fresh objects or library defaults. The methods keep no
 * state beyond the app, so any caching of their results is left to whoever calls them.
 */
package sd.aqar.app.di;

import android.content.Context;
import android.content.res.AssetManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.CrashLogger;
import sd.aqar.util.LocaleManager;
import sd.aqar.util.PhoneValidator;
import sd.aqar.util.PreferenceStore;
import sd.aqar.app.AqarApp;
import sd.aqar.app.AppConfig;
import sd.aqar.app.DummyObjectImpl;
import sd.aqar.app.UserPreferences;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
public class AppModule {

    private AqarApp mApp;

    public AppModule(AqarApp mApp) {
        this.mApp = mApp;
    }

    public PhoneValidator provideMobileValidator() {
        return new PhoneValidator();
    }

    public AppConfig provideApiEndpoint(Context context) {
        return new AppConfig(context);
    }

    public PreferenceStore providePreferenceUtil(AqarApp app) {
        return new PreferenceStore(app);
    }

    public LocaleManager provideLocaleUtil(AqarApp app) {
        return new LocaleManager(app);
    }

    public UserPreferences provideSession(PreferenceStore preferenceUtil, LocaleManager localeUtil) {
        return new UserPreferences(preferenceUtil, localeUtil);
    }

    public Context provideApplicationContext() {
        return mApp;
    }

    public AssetManager provideAssetManager() {
        return mApp.getApplicationContext().getAssets();
    }

    public AqarApp provideAqarApp() {
        return mApp;
    }

    public AnalyticsLogger provideAnswersUtils() {
        return new AnalyticsLogger();
    }

    public CrashLogger provideCrashlyticsUtils() {
        return new CrashLogger();
    }

    /**
     * Each call opens a new Realm reference on the calling thread; the caller owns it, and Realm
     * expects it to be closed on that thread.
     */
    public Realm provideRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Static, so it needs no module instance; EventBus.getDefault() yields the same process-wide
     * bus on every call.
     */
    public static EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    public DummyObjectImpl provideDummyObject() {
        return new DummyObjectImpl();
    }
}
