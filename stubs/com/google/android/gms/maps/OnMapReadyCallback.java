// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps SDK (its host, Google Play services, cannot run here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
