/*
 * onCreate asks the map fragment for its map. onMapReady then starts high-accuracy location
 * updates on the main looper, but only if fine location permission is already granted. The first
 * update places the marker and later updates move it, and each update recentres the camera at zoom
 * 15. onDestroy removes the updates when they were started. Without the permission the map shows
 * no marker, and no permission request is made here.
 */
package com.calrevex.locator.callerid.locationtracker.NumLocatore;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calrevex.locator.callerid.locationtracker.R;

/**
 * Map opened by "Show map": a marker at the device location, with the camera on it.
 */
public class MapDetails_five extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Set in onMapReady before the location callback that uses it is built.
     */
    public GoogleMap googleMap;
    /**
     * Null until the first location arrives; after that the same marker is moved.
     */
    public Marker marker;
    public FusedLocationProviderClient locationClient;
    public LocationCallback locationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details_five);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The permission is only checked here. When it is not granted, locationClient stays null
        // and onDestroy skips the removal.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    // getLastLocation is the newest location in the batch that this update
                    // delivered.
                    Location location = result.getLastLocation();
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (marker == null) {
                        marker = googleMap.addMarker(new MarkerOptions().position(latLng).title("You are here"));
                    } else {
                        marker.setPosition(latLng);
                    }
                    // moveCamera jumps to the spot without animating; zoom 15 shows the area at
                    // street level.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            };
            // Passing the main looper makes onLocationResult run on the UI thread, where the
            // marker and camera calls are made.
            locationClient.requestLocationUpdates(new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Passes the same callback object that was registered, since the client matches the
            // updates to remove by their callback.
            locationClient.removeLocationUpdates(locationCallback);
        }
    }
}
