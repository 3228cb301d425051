// Stand-in for com.google.android.gms.location.FusedLocationProviderApi of Google Play services (its
// host cannot run here): the same work as FusedLocationProviderClient, for a GoogleApiClient's context.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        new FusedLocationProviderClient(client.context).start(request, listener, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        }, Looper.myLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        new FusedLocationProviderClient(client.context).stop(listener);
    }
}
