// Stand-in for Firebase Instance ID (a push service, not rebuilt): hands out this install's push token.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The token is made on first use and kept in the app's preferences, so it stays the
 * same for the life of the install.
 */
public class FirebaseInstanceId {

    private final SharedPreferences prefs;

    private FirebaseInstanceId(Context context) {
        prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(ActivityThread.currentApplication());
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
