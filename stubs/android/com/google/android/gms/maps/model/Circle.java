/*
 * Stand-in for Google Maps (a renderer and a device), which cannot be had here: keeps what the app
 * hands the map so the app's own code computes what it shows. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

/** A circle drawn on the map; the stand-in draws nothing, so removing it does nothing. */
public final class Circle {
    public void remove() {
    }
}
