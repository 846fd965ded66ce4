/*
 * Stand-in for Google Maps (a renderer and a device), which cannot be had here: keeps what the app
 * hands the map so the app's own code computes what it shows. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows an empty area in place of the map tiles and hands the app one GoogleMap. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
                // Once loaded, a map reports its camera to the listener set by then.
                if (!loaded) {
                    loaded = true;
                    map.reportCamera();
                }
            }
        });
    }
}
