/*
 * Add-property page where the user places the property on a Google map and fills state, city,
 * neighborhood and block fields, acting as the view for a presenter that holds the data. Lifecycle
 * order matters: views are bound in onCreateView, then dependencies are injected and spinner
 * listeners wired in onViewCreated before presenter.init. The map and location client are created
 * in onActivityCreated, and the client is connected in onStart and disconnected in onStop. Every
 * camera move saves the coordinates through the presenter and starts a background reverse-geocode
 * whose result fills the address hint. setPageListener saves the typed address and lets the flow
 * advance only when the presenter reports an address.
 */
package sd.aqar.addproperty.selectlocation;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent;
import sd.aqar.addproperty.selectlocation.di.SelectLocationModule;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.util.LocaleManager;

public class SelectLocationFragment extends AddPropertyPage implements GoogleApiClient.ConnectionCallbacks,
        OnMapReadyCallback, SelectLocationView {


  /**
   * Both fields are filled by injectDependencies; repository is used here only to ask isArabic,
   * which picks the name language for every list adapter.
   */
  @Inject SelectLocationPresenter presenter;
  @Inject LocaleManager repository;

  @BindView(R.id.addressHintTextView) TextView addressHintTextView;
  @BindView(R.id.addressEditText) EditText addressEditText;
  @BindView(R.id.hideLocationCheckBox) CheckBox hideLocationCheckBox;
  @BindView(R.id.mapFrameLayout) ViewGroup mapFrameLayout;
  @BindView(R.id.statesSpinner) Spinner statesSpinner;
  @BindView(R.id.citiesSpinner) Spinner citiesSpinner;
  @BindView(R.id.autoCompleteNeighborhood) AutoCompleteTextView autoCompleteNeighborhood;
  @BindView(R.id.autoCompleteBlock) AutoCompleteTextView autoCompleteBlock;
  @BindView(R.id.fullAddressViewGroup) ViewGroup fullAddressViewGroup;

  /**
   * Created in onActivityCreated; onStart calls connect on it, so the client must exist before the
   * fragment starts.
   */
  private GoogleApiClient googleApiClient;
  private GoogleMap map;
  /**
   * Holds only the most recent reverse-geocode task, so a newer camera position can cancel the
   * older lookup and onStop can cancel whatever is pending.
   */
  private GeocodeTask geocodeTask;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_select_property_location, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection has to come first because the spinner listeners and presenter.init all call the
    // presenter.
    injectDependencies();
    setupStatesSpinner();
    setupCitiesSpinner();
    setupNeighborhoodClick();

    // Called after the listeners are attached, so selections made while the presenter fills the
    // spinners reach it.
    presenter.init();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The map fragment is looked up through the child fragment manager, which needs this
    // fragment's views to exist.
    initMap();
    initGoogleApi();
  }

  @Override
  public void onStart() {
    super.onStart();
    googleApiClient.connect();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Disconnect only a connected client; cancelling the geocode task keeps a late result from
    // being written to the hint after the page stops.
    if (googleApiClient.isConnected()) googleApiClient.disconnect();

    if (geocodeTask != null && !geocodeTask.isCancelled()) geocodeTask.cancel(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override
  public void setPageListener(final AddPropertyActivity.PageListener listener) {
    // Fields are read as currently shown, so an untouched field is saved as its existing text,
    // possibly empty.
    String address = addressEditText.getText().toString();
    String neighborhood = autoCompleteNeighborhood.getText().toString();
    String block = autoCompleteBlock.getText().toString();

    presenter.saveAddress(address, neighborhood, block);

    // The address is saved first; a checked hide box then drops the stored coordinates so the
    // property is kept without a map location.
    if (hideLocationCheckBox.isChecked()) presenter.clearLocation();

    // Without an address the flow is not confirmed; instead a dialog is shown whose OK button
    // reports the page as cancelled.
    if (presenter.hasAddress()) {
      listener.onConfirmed();
      return;
    }

    new MaterialDialog.Builder(getActivity())
            .title(R.string.property_address)
            .content(R.string.no_property_address_msg_content)
            .positiveText(R.string.ok)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                listener.onCancelled();
              }
            })
            .show();
  }

  public void initMap() {
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
        .findFragmentById(R.id.mapFragment);
    // onMapReady runs later and assigns map; moveCamera and enableMyLocation dereference map, so
    // they only work after that callback.
    mapFragment.getMapAsync(this);
  }

  public void initGoogleApi() {
    // Registering this fragment as connection callback means a successful connect leads to
    // onConnected, which asks the presenter to restore the last location.
    googleApiClient = new GoogleApiClient.Builder(getActivity())
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .build();
  }

  private void injectDependencies() {
    DaggerSelectLocationComponent.builder()
            .appComponent(getAppComponent())
            .module(new SelectLocationModule(this))
            .build()
            .inject(this);
  }

  @Override
  public void onMapReady(final GoogleMap googleMap) {
    map = googleMap;
    // The map is assigned before the presenter is asked for a location, because the presenter may
    // answer with moveCamera.
    presenter.requestLocation();

    // Fires for every camera change, including ones caused by moveCamera, so each move stores
    // position and zoom and triggers a new address lookup.
    map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        Log.v("SelectLocationFragment", latitude + "," + longitude);
        presenter.saveLocation(latitude, longitude, cameraPosition.zoom);
        reverseGeocode(latitude, longitude);
      }
    });
  }

  private void reverseGeocode(double latitude, double longitude) {
    // Dragging the map fires many changes; cancelling the previous task means a cancelled
    // AsyncTask skips onPostExecute, so only the latest position's address reaches the hint.
    if (geocodeTask != null) geocodeTask.cancel(true);

    // Start a Background task to get address name from coordinates
    geocodeTask = new GeocodeTask();
    geocodeTask.execute(new LatLng(latitude, longitude));
  }

  @Override
  public void onConnected(Bundle savedInstanceState) {
    presenter.restoreLastLocation();
  }

  @Override
  public void onConnectionSuspended(int i) {
    // A suspended connection is simply reconnected; onConnected then restores the last location
    // again.
    googleApiClient.connect();
  }

  @Override
  public void moveCamera(Double latitude, Double longitude, float zoomLevel) {
    LatLng latLng = new LatLng(latitude, longitude);
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
    // Jumps without animation, and the camera listener above then saves this position and geocodes
    // it.
    map.moveCamera(cameraUpdate);
  }

  @Override
  public void requestLocationPermission() {
    // The coarse-location check has three outcomes: granted turns on the my-location layer, denied
    // shows a short snackbar, and a rationale request shows a dialog before continuing.
    Dexter.checkPermission(new PermissionListener() {
      @Override
      public void onPermissionGranted(PermissionGrantedResponse response) {
        enableMyLocation();
      }

      @Override
      public void onPermissionDenied(PermissionDeniedResponse response) {
        // Relies on the hosting activity's layout containing a view with id coordinatorLayout.
        Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                R.string.location_permission_denied, Snackbar.LENGTH_SHORT)
                .setAction(R.string.dismiss, new View.OnClickListener() {
                  // The action does nothing itself; clicking a snackbar action dismisses the
                  // snackbar.
                  @Override public void onClick(View view) { }
                }).show();
      }

      @Override
      public void onPermissionRationaleShouldBeShown(final PermissionRequest request, final PermissionToken token) {
        // The dialog is not cancelable, so the user must press one button, and the pending request
        // is always either continued or cancelled through the token.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.location_permission)
                .content(R.string.location_permission_needed)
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
    }, "android.permission.ACCESS_COARSE_LOCATION");
  }

  @Override
  public void setAddress(String address) {
    addressEditText.setText(address);
  }

  @Override
  public void hideLocationPicker() {
    // setChecked changes the box without invoking its click listener, so presenter.setLoading is
    // not called from here.
    hideLocationCheckBox.setChecked(true);
    mapFrameLayout.setVisibility(View.GONE);
  }

  @Override
  public void showLocationPicker() {
    hideLocationCheckBox.setChecked(false);
    mapFrameLayout.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.hideLocationCheckBox)
  public void onLocationCheckBoxClicked() {
    // Passes the checkbox's state after the click has toggled it.
    presenter.setLoading(hideLocationCheckBox.isChecked());
  }

  public void enableMyLocation() {
    // Only called from the permission-granted callback, and needs map to be set by onMapReady.
    map.setMyLocationEnabled(true);
  }

  @Override
  public void showStates(List<State> states, Integer selectedState) {
    // The presenter's list is copied into a new ArrayList because the adapter takes an ArrayList
    // and keeps that list as its data.
    ArrayList<State> statesArrayList = new ArrayList<>(states);
    StatesSpinnerAdapter adapter = new StatesSpinnerAdapter(getContext(), statesArrayList, repository.isArabic());
    statesSpinner.setAdapter(adapter);
    // selectedState is a position in the states list; the states listener reports positions back
    // to the presenter the same way.
    statesSpinner.setSelection(selectedState);
  }

  @Override
  public void showCities(List<City> cities, Integer selectedCity) {
    ArrayList<City> citiesArrayList = new ArrayList<>(cities);
    CitiesSpinnerAdapter adapter = new CitiesSpinnerAdapter(getContext(), citiesArrayList, repository.isArabic());
    citiesSpinner.setAdapter(adapter);
    citiesSpinner.setSelection(selectedCity);
  }

  @Override
  public void showNeighborhoods(List<Neighborhood> neighborhoods) {
    ArrayList<Neighborhood> neighborhoodsArrayList = new ArrayList<>(neighborhoods);
    NeighborhoodsAutoCompleteAdapter adapter =
            new NeighborhoodsAutoCompleteAdapter(getContext(), neighborhoodsArrayList, repository.isArabic());
    // A threshold of 1 starts filtering after one typed character, while the focus listener shows
    // the whole dropdown as soon as the field gains focus.
    autoCompleteNeighborhood.setThreshold(1);
    autoCompleteNeighborhood.setAdapter(adapter);
    autoCompleteNeighborhood.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
          autoCompleteNeighborhood.showDropDown();
      }
    });
  }

  @Override
  public void showBlocks(List<Block> blocks) {
    ArrayList<Block> blocksArrayList = new ArrayList<>(blocks);
    BlocksAutoCompleteAdapter adapter =
            new BlocksAutoCompleteAdapter(getContext(), blocksArrayList, repository.isArabic());
    // Same setup as the neighborhood field: suggestions after one character and a full dropdown on
    // focus.
    autoCompleteBlock.setThreshold(1);
    autoCompleteBlock.setAdapter(adapter);
    autoCompleteBlock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
          autoCompleteBlock.showDropDown();
      }

    });
  }

  @Override
  public void clearBlock() {
    // Setting null text empties the field.
    autoCompleteBlock.setText(null);
  }

  @Override
  public void setBlock(String blockName) {
    autoCompleteBlock.setText(blockName);
  }

  @Override
  public void clearNeighborhood() {
    autoCompleteNeighborhood.setText(null);
  }

  @Override
  public void setNeighborhood(String neighborhoodName) {
    autoCompleteNeighborhood.setText(neighborhoodName);
  }

  private void setupStatesSpinner() {
    statesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The presenter gets the position, not a state object, so it must map it against the list
        // it passed to showStates.
        presenter.onStateSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }

  private void setupCitiesSpinner() {
    citiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // As with states, the city is reported by its position in the list given to showCities.
        presenter.onCitySelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }

  private void setupNeighborhoodClick() {
    autoCompleteNeighborhood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter rather than indexed by position, because autocomplete
        // filtering makes positions refer to the filtered list; the neighborhood id is passed on.
        Neighborhood neighborhood = (Neighborhood) parent.getItemAtPosition(position);
        int neighborhoodId = neighborhood.getNeighborhoodId();
        presenter.onNeighborhoodSelected(neighborhoodId);
      }
    });
  }

  @Override
  public void showFullAddress() {
    fullAddressViewGroup.setVisibility(View.VISIBLE);
  }

  /**
   * Result of one reverse-geocode: address stays empty unless a match is found, and inSudan is
   * true only when the matched country name equals "sudan" ignoring case.
   */
  static class LocationInfo {
    String address;
    boolean inSudan;
  }

  /**
   * doInBackground does the geocoder call off the main thread, and onPostExecute writes the result
   * to the hint on the main thread.
   */
  public class GeocodeTask extends AsyncTask<com.google.android.gms.maps.model.LatLng, Object, LocationInfo> {

    @Override
    protected LocationInfo doInBackground(com.google.android.gms.maps.model.LatLng... params) {
      return geocode(params);
    }

    @Override
    protected void onPostExecute(LocationInfo info) {
      showAddressHint(info);
    }

    protected LocationInfo geocode(LatLng... params) {
      // Only the first coordinate passed to execute is used.
      double latitude = params[0].latitude;
      double longitude = params[0].longitude;
      LocationInfo info = new LocationInfo();
      info.address = "";

      // The default locale makes the address lines come back in the device language.
      Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
      try {
        // At most one match is requested.
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses != null && addresses.size() > 0) {
          Address address = addresses.get(0);
          String countryName = address.getCountryName();
          // Lowercasing makes "Sudan" and "SUDAN" match, while "South Sudan" does not.
          if (!TextUtils.isEmpty(countryName) && countryName.toLowerCase().equals("sudan"))
            info.inSudan = true;

          StringBuilder strAddress = new StringBuilder("");
          int maxAddressLine = address.getMaxAddressLineIndex();
          // Lines are joined with " - ": with max index 1 and lines "A" and "B" the result is "A -
          // B"; a max index of -1 skips the loop and leaves the address empty.
          for (int iRow = 0; iRow <= maxAddressLine; iRow++) {
            String line = address.getAddressLine(iRow);
            strAddress.append(line);
            if (iRow < address.getMaxAddressLineIndex())
              strAddress.append(" - ");
          }

          info.address = strAddress.toString();
          Log.v("GeoCoding", latitude + "," + longitude + ":  " + info.address);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      return info;
    }

    protected void showAddressHint(LocationInfo info) {
      // An empty address blanks the hint text.
      addressHintTextView.setText(info.address);
    }
  }
}
