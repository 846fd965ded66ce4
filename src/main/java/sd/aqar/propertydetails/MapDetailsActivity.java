/*
 * Shows a single property location on a Google map, with a toggle between normal and satellite
 * styles. onCreate binds views, reads the coordinates from the intent and requests the map
 * asynchronously. Only when onMapReady delivers the map is the toggle enabled, the marker placed
 * and the camera moved. The map and mapType fields are set there, so the switch methods depend on
 * onMapReady having run first.
 */
package sd.aqar.propertydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

public class MapDetailsActivity extends BaseActivity
        implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapTypeViewGroup)
    ViewGroup mapTypeViewGroup;
    @BindView(R.id.detailsMapTypeImageView)
    ImageView mapTypeImageView;

    private GoogleMap map;
    private Double latitude;
    private Double longitude;
    /**
     * Records which style is shown so the toggle click knows which way to flip; it stays null
     * until the map is ready.
     */
    private MapType mapType;
    private enum MapType {MAP, SATELLITE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        ButterKnife.bind(this);

        setupToolbar();
        Intent intent = getIntent();
        // Missing extras default to 0.0, which puts the marker at latitude 0, longitude 0.
        latitude = intent.getDoubleExtra("EXTRA_LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("EXTRA_LONGITUDE", 0.0);

        initMap();
    }

    public void initMap() {
        // Expects the layout to contain a MapFragment with this id; without it this line throws.
        MapFragment fragment = (MapFragment) getFragmentManager().findFragmentById(R.id.details_map);
        fragment.getMapAsync(this);
    }

    public void setupMapTypeToggle() {
        // The toggle is only revealed and wired after the map exists, so a click cannot reach
        // switchToMap or switchToSatellite while map is still null.
        mapType = MapType.MAP;
        mapTypeViewGroup.setVisibility(View.VISIBLE);
        mapTypeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapType == MapType.MAP) {
                    switchToSatellite();
                } else {
                    switchToMap();
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setupMapTypeToggle();

        LatLng location = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        googleMap.addMarker(markerOptions);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.property_address);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void switchToMap() {
        mapType = MapType.MAP;
        // The icon shows the style a tap would switch to: map mode shows the satellite icon, and
        // switchToSatellite shows the map icon.
        mapTypeImageView.setImageResource(R.drawable.ic_satellite_blue_grey_500_24dp);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    public void switchToSatellite() {
        mapType = MapType.SATELLITE;
        mapTypeImageView.setImageResource(R.drawable.ic_map_blue_grey_500_24dp);
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }
}
