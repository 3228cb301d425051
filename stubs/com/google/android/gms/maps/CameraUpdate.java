// Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK (its host, Google Play services, cannot run here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
