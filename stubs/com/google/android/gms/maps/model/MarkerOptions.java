// Stand-in for com.google.android.gms.maps.model.MarkerOptions of the Google Maps SDK (its host, Google Play services, cannot run here).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
