/*
 * Lists what the application-wide object graph hands out: one inject method that fills an AqarApp,
 * and one accessor per shared service, from JSON, preferences and locale to Retrofit, Realm,
 * schedulers and the event bus. Two accessors return Retrofit, so the APIv2 annotation tells them
 * apart, and the two Scheduler accessors are told apart by their own annotations in the same way.
 */
package sd.aqar.app.di;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import io.realm.Realm;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.CrashLogger;
import sd.aqar.util.LocaleManager;
import sd.aqar.util.PhoneValidator;
import sd.aqar.util.PreferenceStore;
import sd.aqar.app.AqarApp;
import sd.aqar.app.AppConfig;
import sd.aqar.app.DummyObjectImpl;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.HttpErrorInfo;

public interface AppComponent {

    void inject(AqarApp application);


    AqarApp application();
    Context applicationContext();
    AssetManager assetManager();
    Gson gson();

    AppConfig api();
    PreferenceStore preferenceUtil();
    LocaleManager localeUtil();
    UserPreferences session();
    Retrofit retrofit();
    @APIv2 Retrofit apiV2Retrofit();
    Converter<ResponseBody, HttpErrorInfo> responseBodyConverter();
    AnalyticsLogger answersUtils();
    CrashLogger crashlyticsUtils();
    PhoneValidator mobileValidator();
    Realm realm();
    @UiThreadScheduler Scheduler uiThread();
    @IoThreadScheduler Scheduler ioThread();
    EventBus eventBus();

    DummyObjectImpl dummyObject();
}
