// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services (its
// host cannot run here): fuses the GPS and network providers of android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Registrations by the caller's listener or callback, shared by every client. */
    static final Map<Object, android.location.LocationListener> registrations = new HashMap<>();

    public final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        start(request, callback, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        }, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        stop(callback);
    }

    /** Asks the GPS and network providers for updates at the request's interval and distance. */
    void start(LocationRequest request, Object key, android.location.LocationListener listener, Looper looper) {
        stop(key);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Looper target = looper != null ? looper : Looper.myLooper();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                // Priority and fastest interval are ignored here, unlike the fused provider, which
                // honours both.
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener, target);
            }
        }
        registrations.put(key, listener);
    }

    void stop(Object key) {
        android.location.LocationListener listener = registrations.remove(key);
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }
}
