// Stand-in for the Facebook SDK core (sign-in/analytics service, not rebuilt): starting it does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
