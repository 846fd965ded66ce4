/*
 * Adds a message to the Crashlytics log sent with crash reports.
 */
package sd.aqar.util;

import com.crashlytics.android.Crashlytics;

public class CrashLogger  {

    public void logMessage(String message) {
        Crashlytics.log(message);
    }
}
