// Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK (its host, Google Play services, cannot run here).
package com.google.android.gms.maps.model;

public final class Marker {
    public LatLng position;
    public final String title;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
