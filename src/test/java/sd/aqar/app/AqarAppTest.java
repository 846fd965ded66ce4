/*
 * One Robolectric test checks what AqarApp sets up at startup: the component's session, an empty
 * Realm table of sync dates, and the high-importance "app_notification" channel. It also checks
 * the language, which is first the device's and, after onCreate runs again, the saved one.
 */
package sd.aqar.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import io.realm.Realm;
import sd.aqar.data.syncdate.SyncDateRealmModel;
import sd.aqar.util.LocaleManager;

@RunWith(RobolectricTestRunner.class)
public class AqarAppTest {

    @Test
    public void processStartBuildsGraphAppliesLanguageSetsUpRealmAndChannel() {
        // Robolectric creates the application before the test runs, so onCreate has already run
        // once.
        AqarApp app = (AqarApp) RuntimeEnvironment.getApplication();

        assertNotNull(app.getComponent().session());
        // No sync has run yet, so Realm holds no SyncDateRealmModel rows.
        assertTrue(Realm.getDefaultInstance().where(SyncDateRealmModel.class).findAll().isEmpty());
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("app_notification");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // No language saved yet: the app keeps the device's language, English here.
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());

        // The language the user chose is applied on the next start.
        app.getComponent().localeUtil().saveLanguage(LocaleManager.arabicCode);
        // Calling onCreate again acts as the next start. The saved language is then applied both
        // to the default Locale and to the resources' configuration.
        app.onCreate();
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", app.getResources().getConfiguration().locale.getLanguage());
    }
}
