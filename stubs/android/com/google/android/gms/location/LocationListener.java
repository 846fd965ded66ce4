/*
 * Stand-in for Google Play services location (a device), which cannot be had here. Only the
 * members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
