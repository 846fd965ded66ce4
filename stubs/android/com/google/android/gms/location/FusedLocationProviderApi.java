/*
 * Stand-in for Google Play services location (a device), which cannot be had here: there is no
 * position fix, so the last location is null unless a caller sets one. Only the members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    private Location lastLocation;

    public Location getLastLocation(GoogleApiClient client) {
        return lastLocation;
    }

    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    }
}
