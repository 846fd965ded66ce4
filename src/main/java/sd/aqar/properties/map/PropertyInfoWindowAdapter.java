/*
 * Supplies the contents of the map's info windows for property markers. It inflates a single
 * item_property view once, finds the marker's Property in the map keyed by marker id that it was
 * given, and binds it through PropertyItemBinder. When the thumbnail finishes loading,
 * ThumbnailCallback shows the info window again so the redrawn window includes the image.
 */
package sd.aqar.properties.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Callback;

import java.util.HashMap;

import sd.aqar.R;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.properties.list.PropertyItemBinder;

class PropertyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

  private View infoView = null;
  private LayoutInflater inflater = null;
  /**
   * Held by reference, not copied, so properties added later under new marker ids are visible
   * here.
   */
  private HashMap<String, Property> propertyMap = null;
  private Context context = null;
  /**
   * Marker whose property is currently bound to infoView, compared by id to decide whether to
   * rebind.
   */
  private Marker lastMarker = null;

  PropertyInfoWindowAdapter(Context context, LayoutInflater inflater,
      HashMap<String, Property> propertyMap) {
    this.context = context;
    this.inflater = inflater;
    this.propertyMap = propertyMap;
  }

  // Reuses one inflated view and only rebinds it when another marker is shown
  @SuppressLint("InflateParams") @Override public View getInfoContents(Marker marker) {
    if (infoView == null) {
      infoView = inflater.inflate(R.layout.item_property, null);
    }

    // Rebinding only for a different marker matters because onSuccess calls showInfoWindow, which
    // asks for the contents again; rebinding each time would start another image load, whose
    // success would re-show the window again.
    if (lastMarker == null || !lastMarker.getId().equals(marker.getId())) {
      lastMarker = marker;
      Property property = propertyMap.get(marker.getId());
      PropertyItemBinder.bindProperty(context, infoView, property);
      PropertyItemBinder.loadImage(context, infoView, property, new ThumbnailCallback(marker));
    }

    return infoView;
  }

  /**
   * Returning null keeps the default window frame and places the view from getInfoContents inside
   * it.
   */
  @Override public View getInfoWindow(Marker marker) {
    return null;
  }

  static class ThumbnailCallback implements Callback {

    Marker marker = null;

    ThumbnailCallback(Marker marker) {
      this.marker = marker;
    }

    @Override public void onSuccess() {
      // Skips markers whose window has since been closed, so a late image load does not reopen it.
      if (marker != null && marker.isInfoWindowShown()) {
        marker.showInfoWindow();
      }
    }

    @Override public void onError() {
      Log.e(getClass().getSimpleName(), "Error loading thumbnail!");
    }
  }
}
