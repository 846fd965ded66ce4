/*
 * Shows properties as price markers on a Google map and passes map, location, permission and
 * filter events to PropertyMapPresenter. The presenter calls back through the PropertyMapView
 * methods to move the camera, switch map type, show progress and draw markers. After its view is
 * created, the fragment injects the presenter, requests the map asynchronously, builds a location
 * API client, initializes the presenter from its arguments and asks for coarse location
 * permission. Each camera move draws a 2 km circle at the map center and has the presenter search
 * there, except the move that follows a marker tap. markerProperties links each marker id to its
 * Property for the info window adapter and the click handler.
 */
package sd.aqar.properties.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import sd.aqar.R;
import sd.aqar.commons.BaseFragment;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.properties.wrappers.CategoryChangedEvent;
import sd.aqar.properties.wrappers.OfferTypeChangedEvent;
import sd.aqar.properties.map.di.PropertyMapComponentImpl;
import sd.aqar.properties.map.di.PropertyMapModule;
import sd.aqar.propertydetails.PropertyDetailsActivity;

public class PropertyMapFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks,
    LocationListener, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback, PropertyMapView {

  @Inject PropertyMapPresenter presenter;

  @BindView(R.id.mapViewGroup) ViewGroup mapViewGroup;
  @BindView(R.id.zoomMessageTextView) TextView zoomMessageTextView;
  @BindView(R.id.mapTypeImageView) ImageView mapTypeImageView;
  @BindView(R.id.mapTypeViewGroup) ViewGroup mapTypeViewGroup;
  @BindView(R.id.progressView) ViewGroup progressView;
  @BindView(R.id.filterNameTextView) TextView progressFilterName;

  /**
   * The same instance is handed to PropertyInfoWindowAdapter, and showProperties adds entries to
   * it keyed by marker id.
   */
  private HashMap<String, Property> markerProperties = new HashMap<>();

  /**
   * Null until onMapReady runs. Every view method that touches the map depends on it being set.
   */
  private GoogleMap map;
  private GoogleApiClient googleApiClient;
  private Circle radiusCircle;

  /**
   * Set by a marker tap and reset by the next camera change, so exactly one camera change is
   * skipped per tap.
   */
  private boolean skipCameraUpdate = false;

  public static PropertyMapFragment newInstance(Integer categoryId, Integer offerTypeId) {
    PropertyMapFragment fragment = new PropertyMapFragment();
    Bundle args = new Bundle();
    args.putInt("EXTRA_CATEGORY_ID", categoryId);
    // When no offer type is given, the key is omitted; onViewCreated then reads 0, which the
    // presenter treats as no offer-type filter.
    if (offerTypeId != null) {
      args.putInt("EXTRA_OFFER_TYPE_ID", offerTypeId);
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Subscribe public void onOfferTypeChanged(OfferTypeChangedEvent event) {
    Integer offerTypeId = event.getValue();
    presenter.onOfferTypeChanged(offerTypeId);
  }

  @Subscribe public void onCategoryChangedEvent(CategoryChangedEvent event) {
    int categoryId = event.getValue();
    presenter.onCategoryChanged(categoryId);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_property_map, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection must come first because presenter.init and the permission request both call into
    // the presenter.
    injectDependencies();
    initMap();
    initGoogleApiClient();

    // Missing keys read as 0. The presenter's loadProperties leaves out any filter whose id is 0.
    Integer categoryId = getArguments().getInt("EXTRA_CATEGORY_ID", 0);
    Integer offerTypeId = getArguments().getInt("EXTRA_OFFER_TYPE_ID", 0);

    presenter.init(categoryId, offerTypeId);

    requestLocationPermission();
  }

  @Override public void onStart() {
    super.onStart();
    // Registering between onStart and onStop means category and offer-type events reach the
    // presenter only while the fragment is started.
    EventBus.getDefault().register(this);
    googleApiClient.connect();
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
    // Only a client that is connected or still connecting is disconnected.
    if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
      googleApiClient.disconnect();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Log.v("PropertyMapFragment", "onDestroy");
    // presenter is null if the fragment is destroyed before onViewCreated injected it.
    if (null != presenter) {
      presenter.onDestroy();
    }
  }

  private void injectDependencies() {
    PropertyMapComponentImpl.builder()
        .setAppComponent(getAppComponent())
        .setPresenterModule(new PropertyMapModule(this))
        .build()
        .inject(this);
  }

  private void initMap() {
    SupportMapFragment mapFragment =
        (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
    // onMapReady is called later with the map. Until then, map stays null.
    mapFragment.getMapAsync(this);
  }

  private void initGoogleApiClient() {
    googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .build();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.mapTypeImageView) public void onMapTypeViewClicked() {
    presenter.toggleMapType();
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    presenter.onMapReady();
    map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
      @Override public void onCameraChange(CameraPosition cameraPosition) {
        // Tapping a marker moves the camera to it. Reloading at that point would end in
        // showProperties calling map.clear, which would remove the marker whose window just
        // opened.
        if (skipCameraUpdate) {
          // This is to prevent camera updating after
          // user touch a marker
          skipCameraUpdate = false;
          return;
        }

        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        Log.v("PropertyMapFragment", latitude + "," + longitude);
        // Removes the previous circle so only one search circle is on the map.
        if (radiusCircle != null) {
          radiusCircle.remove();
        }

        LatLng latLng = new LatLng(latitude, longitude);
        // Uses a 2000 m radius to match the 2 km radius the presenter searches, with an almost
        // transparent red fill (alpha 0x05) and a thin red outline.
        CircleOptions circleOptions =
            new CircleOptions().center(latLng).radius(2000.0)
                .fillColor(0x05FF0000)
                .strokeColor(Color.RED)
                .strokeWidth(1.0F);

        radiusCircle = map.addCircle(circleOptions);
        // The presenter stores this center, shows or hides the zoom hint for this zoom, and
        // reloads properties.
        presenter.updateLocation(latitude, longitude, cameraPosition.zoom);
      }
    });
    // Passes the same markerProperties instance, so markers added later can still be looked up.
    map.setInfoWindowAdapter(new PropertyInfoWindowAdapter(getActivity(), getActivity().getLayoutInflater(),
        markerProperties));
    map.setOnInfoWindowClickListener(this);
    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override public boolean onMarkerClick(Marker marker) {
        skipCameraUpdate = true;
        // Returning false keeps the default behavior: the camera centers on the marker and its
        // info window opens.
        return false;
      }
    });
  }

  @Override public void onConnected(Bundle bundle) {
    presenter.onGoogleServiceConnected();
  }

  public void requestLocationPermission() {
    final PermissionListener permissionListener = new PermissionListener() {
      @Override public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        presenter.onLocationPermissionGranted();
      }

      @Override public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // The Snackbar and the presenter call are skipped when the fragment is no longer attached
        // to a context.
        if (getContext() != null) {
          Snackbar.make(mapViewGroup, R.string.location_permission_denied_nearby,
              Snackbar.LENGTH_LONG).setAction(R.string.dismiss, new View.OnClickListener() {
            @Override public void onClick(View view) {
              // do nothing
            }
          }).show();
          presenter.onLocationPermissionDenied();
        }
      }

      @Override
      public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
          final PermissionToken token) {
        // This dialog cannot be cancelled, so the user must press one of the buttons, and each
        // button resolves the permission token either way.
        new MaterialDialog.Builder(getActivity()).title(R.string.location_permission)
            .content(R.string.location_permission_needed_for_nearby)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .iconRes(R.mipmap.ic_launcher)
            .cancelable(false)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                token.continuePermissionRequest();
              }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                token.cancelPermissionRequest();
              }
            })
            .show();
      }
    };

    // Skip while another permission request is still running
    if (Dexter.isRequestOngoing()) {
      return;
    }
    // Only coarse location is requested. A grant reaches presenter.onLocationPermissionGranted,
    // which turns on the my-location layer once the map is ready.
    Dexter.checkPermission(permissionListener, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @Override public void onConnectionSuspended(int cause) {
    // NOOP
  }

  @Override public void showConnectionError() {
    // NOOP
  }

  @Override public void showErrorMessage(String error) {
    // NOOP
  }

  @Override public void enableMyLocation() {
    //noinspection MissingPermission
    map.setMyLocationEnabled(true);
  }

  @Override public void showZoomMessage() {
    zoomMessageTextView.setVisibility(View.VISIBLE);
  }

  @Override public void hideZoomMessage() {
    zoomMessageTextView.setVisibility(View.GONE);
  }

  @Override public void setNormalMapType() {
    // While the normal map is on, the button shows the satellite icon; setSatelliteMapType does
    // the reverse.
    mapTypeImageView.setImageResource(R.drawable.ic_satellite_blue_grey_500_24dp);
    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
  }

  @Override public void setSatelliteMapType() {
    mapTypeImageView.setImageResource(R.drawable.ic_map_blue_grey_500_24dp);
    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
  }

  @Override public void showMapTypeView() {
    mapTypeViewGroup.setVisibility(View.VISIBLE);
  }

  @Override public void showProperties(List<Property> properties) {
    // clear removes every marker, shape and open info window, including the radius circle drawn on
    // the last camera change.
    map.clear();

    // One generator is shared by all markers: red bubble style, no padding and the iconGenText
    // text style.
    IconGenerator tc = new IconGenerator(getActivity());
    tc.setStyle(IconGenerator.STYLE_RED);
    tc.setContentPadding(0, 0, 0, 0);
    tc.setTextAppearance(R.style.iconGenText);

    for (Property property : properties) {
      String shortPrice = property.getShortPrice();
      Log.v("PropertyMapFragment", "short price before: " + shortPrice);
      // Swaps the first two space-separated parts. For example, "250 K" becomes "K 250", a price
      // with no space is kept as it is, and "a b c" becomes "b a".
      String[] parts = shortPrice.split(" ");
      if (parts.length > 1) {
        shortPrice = parts[1] + " " + parts[0];
      }
      Log.v("PropertyMapFragment",
          "short price after: " + shortPrice + " " + property.getCurrency().getCurrencyCode());
      Marker m =
          addPriceMarker(tc, shortPrice, new LatLng(property.getLatitude(), property.getLongitude()));
      // Marker ids are the keys that the info window adapter and onInfoWindowClick use to find the
      // property.
      markerProperties.put(m.getId(), property);
    }
  }

  private Marker addPriceMarker(IconGenerator iconGenerator, CharSequence text, LatLng location) {
    Bitmap markerBitmap = iconGenerator.makeIcon(text);
    MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
        .position(location)
        .anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV());
    return map.addMarker(options);
  }

  @Override public void moveCamera(float zoom, Double latitude, Double longitude) {
    CameraUpdate cameraUpdate =
        CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
    map.moveCamera(cameraUpdate);
  }

  @Override public void stopLocationUpdates() {
    // Unregisters this fragment as a fused location listener on the shared client.
    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
  }

  @Override public void onLocationChanged(Location location) {
    presenter.onLocationChanged(location.getLatitude(), location.getLongitude());
  }

  /********** Marker Clicks ***********/
  @Override public void onInfoWindowClick(Marker marker) {
    Property property = markerProperties.get(marker.getId());
    Intent intent = new Intent(getActivity(), PropertyDetailsActivity.class);
    // Wraps the property with Parceler so it can travel as an Intent extra to the details screen.
    intent.putExtra("EXTRA_PROPERTY", Parcels.wrap(property));
    startActivity(intent);
    marker.hideInfoWindow();
  }
  /********** Marker Clicks Ends ***********/

  /********** Progress View ***********/
  @Override public void showProgress(int categoryIndex) {
    String[] propertyCategories = getResources().getStringArray(R.array.property_categories);
    // categoryIndex comes from the presenter's categoryId, so category ids must be valid indexes
    // into property_categories; for example, id 0 shows the first entry.
    progressFilterName.setText(propertyCategories[categoryIndex]);
    progressView.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    progressView.setVisibility(View.GONE);
  }
  /********** Progress View Ends ***********/
}
