/*
 * Stand-in for Google Play services location (a device), which cannot be had here: there is no
 * position fix. Only the members the app calls.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    }
}
