// Stand-in for com.google.android.gms.location.LocationListener of Google Play services (its host cannot run here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
