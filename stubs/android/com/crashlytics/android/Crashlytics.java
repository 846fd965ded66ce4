// Stand-in for Crashlytics (crash-report service, not rebuilt): writes what it is given to the log only.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id: " + identifier);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "user name: " + name);
    }

    public static void setString(String key, String value) {
        Log.d(TAG, key + ": " + value);
    }
}
