/*
 * Callbacks a map screen implements so its presenter can report connection and error states,
 * switch between normal and satellite maps, toggle a zoom hint, place properties, move the camera
 * and show progress.
 */
package sd.aqar.properties.map;

import java.util.List;

import sd.aqar.domain.properties.models.Property;

/**
 * Screen callbacks driven by PropertyMapPresenter.
 */
public interface PropertyMapView {

    void showConnectionError();

    void showErrorMessage(String error);

    void enableMyLocation();

    void showZoomMessage();

    void hideZoomMessage();

    void setNormalMapType();

    void setSatelliteMapType();

    void showMapTypeView();

    void showProperties(List<Property> properties);

    void moveCamera(float zoom, Double latitude, Double longitude);

    void stopLocationUpdates();

    void showProgress(int categoryIndex);

    void hideProgress();
}
