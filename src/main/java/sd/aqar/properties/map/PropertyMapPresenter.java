/*
 * Holds the map screen's state: search center, category and offer-type filters, map type, and
 * whether the map and location permission are ready. From that state it decides what
 * PropertyMapView shows. Filter changes and camera moves all go through loadProperties, which
 * searches within 2 km of the current center or a default point. It cancels the previous request,
 * runs the search on the IO scheduler and handles results on the main thread. init must be called
 * first, because mapReady is a Boolean that stays null until then and is unboxed by the readiness
 * checks.
 */
package sd.aqar.properties.map;

import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.properties.models.Property;

public class PropertyMapPresenter {

  private final PropertyMapView view;
  private final SearchProperties propertyService;
  private final UserPreferences settings;
  /**
   * Fallback camera target and search center, used while no position is known.
   */
  private final float defaultZoom = 12.6f;
  private final Double defaultLatitude = 15.5888852;
  private final Double defaultLongitude = 32.5243864;
  /**
   * Stays null until a location, denial or camera move sets it; loadProperties falls back to the
   * defaults.
   */
  private Double latitude;
  private Double longitude;
  /**
   * 0 means no category filter. The value is also passed to view.showProgress as an index.
   */
  private int categoryId;
  private Integer offerTypeId;
  private Boolean mapReady;
  private boolean locationPermissionGranted;
  private MapType mapType;

  /**
   * clear, unlike unsubscribe, cancels the current subscriptions but leaves the container usable
   * for the next one.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public PropertyMapPresenter(PropertyMapView view, SearchProperties propertyService,
      UserPreferences settings) {
    this.view = view;
    this.propertyService = propertyService;
    this.settings = settings;
  }

  public void init(int categoryId, Integer offerTypeId) {
    Log.v("PropertyMapPresenter", "init");
    this.categoryId = categoryId;
    this.offerTypeId = offerTypeId;
    mapReady = false;
    locationPermissionGranted = false;
    mapType = MapType.MAP;
  }

  public void onDestroy() {
    clearSubscriptions();
  }

  private void clearSubscriptions() {
    subscriptions.clear();
  }

  private void setMapType(MapType mapType) {
    this.mapType = mapType;
    if (this.mapType == MapType.MAP) {
      view.setNormalMapType();
    } else {
      view.setSatelliteMapType();
    }
  }

  public void toggleMapType() {
    if (mapType == MapType.MAP) {
      setMapType(MapType.SATELLITE);
    } else {
      setMapType(MapType.MAP);
    }
  }

  public void onCategoryChanged(Integer categoryId) {
    Log.v("PropertyMapPresenter", "onCategoryChanged: " + categoryId);
    this.categoryId = categoryId;
    loadProperties();
  }

  public void onOfferTypeChanged(Integer offerTypeId) {
    Log.v("PropertyMapPresenter", "onOfferTypeChanged: " + offerTypeId);
    this.offerTypeId = offerTypeId;
    loadProperties();
  }

  public void onLocationChanged(double latitude, double longitude) {
    Log.v("PropertyMapPresenter", "onLocationChanged " + latitude + "," + longitude);
    this.latitude = latitude;
    this.longitude = longitude;
    // The camera moves only once the map exists. Location updates stop in either case, so only the
    // first fix is used.
    if(mapReady) {
      view.moveCamera(defaultZoom, this.latitude, this.longitude);
      view.enableMyLocation();
    }
    view.stopLocationUpdates();
  }

  public void onMapReady() {
    Log.v("PropertyMapPresenter", "onMapReady");
    mapReady = true;
    if ((latitude == null) || (longitude == null)) {
      view.moveCamera(defaultZoom, defaultLatitude, defaultLongitude);
    } else {
      view.moveCamera(defaultZoom, latitude, longitude);
    }

    // Permission may be granted before the map is ready; the saved flag applies it here.
    if (locationPermissionGranted) {
      view.enableMyLocation();
    }

    view.showMapTypeView();
  }

  public void onGoogleServiceConnected() {
    Log.v("PropertyMapPresenter", "onGoogleServiceConnected");
    // NO OP
  }

  public void onLocationPermissionGranted() {
    locationPermissionGranted = true;
    if (mapReady) {
      view.enableMyLocation();
    }
  }

  public void onLocationPermissionDenied() {
    Log.v("PropertyMapPresenter", "onLocationPermissionDenied");
    // On denial, the center falls back to the default point so later searches have a position.
    latitude = defaultLatitude;
    longitude = defaultLongitude;
    locationPermissionGranted = false;
    view.moveCamera(defaultZoom, latitude, longitude);
  }

  public void updateLocation(double latitude, double longitude, float zoom) {
    Log.v("PropertyMapPresenter", "updateLocation " + latitude + "," + longitude);
    Log.v("PropertyMapPresenter", "zoom " + zoom);
    this.latitude = latitude;
    this.longitude = longitude;

    // The cast truncates the zoom: 10.9 becomes 10 and shows the message, while 11.0 hides it.
    if ((int) zoom < 11) {
      view.showZoomMessage();
    } else {
      view.hideZoomMessage();
    }

    loadProperties();
  }

  private void loadProperties() {
    Log.v("PropertyMapPresenter", "loadProperties around: " + latitude + "," + longitude);
    view.showProgress(categoryId);
    SearchProperties.SearchRequest.SearchRequestBuilder builder =
        new SearchProperties.SearchRequest.SearchRequestBuilder();
    // A 0 id leaves the filter out of the request, so the search covers every category or offer
    // type.
    if (categoryId != 0) {
      builder.setCategoryId(categoryId);
    }
    if (offerTypeId != 0) {
      builder.setOfferTypeId(offerTypeId);
    }
    builder.setLatitude(String.valueOf(latitude != null ? latitude : defaultLatitude));
    builder.setLongitude(String.valueOf(longitude != null ? longitude : defaultLongitude));
    // This 2 km radius matches the 2000 m circle the fragment draws around the camera center.
    builder.setRadiusKm(String.valueOf(2));
    SearchProperties.SearchRequest request = builder.build();
    // Cancelling before subscribing drops any earlier search still running, so only the latest
    // center or filter produces markers.
    clearSubscriptions();
    Subscription subscription = propertyService.fetchProperties(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new PropertiesSubscriber());

    subscriptions.add(subscription);
  }

  private enum MapType {
    MAP, SATELLITE
  }

  private class PropertiesSubscriber extends Subscriber<List<Property>> {

    @Override public void onCompleted() {
      // NOOP
    }

    /**
     * Progress is hidden on every error. Timeouts and refused connections show a connection error,
     * other errors show their message, and an error with an empty message shows nothing more.
     */
    @Override public void onError(Throwable e) {
      view.hideProgress();
      if (e instanceof SocketTimeoutException
          || e instanceof ConnectException) {
        view.showConnectionError();
      } else if (e != null && !TextUtils.isEmpty(e.getMessage())) {
        view.showErrorMessage(e.getMessage());
      }
    }

    @Override public void onNext(List<Property> properties) {
      onPropertiesLoaded(properties);
    }

    public void onPropertiesLoaded(List<Property> properties) {
      view.hideProgress();
      view.showProperties(properties);
    }
  }
}
