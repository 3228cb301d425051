/*
 * Receives fused location results for CompassActivity_five. It stores the newest fix and a found
 * flag on the activity, writes the latitude and longitude into two text views, and dismisses the
 * activity's progress dialog if it is still showing.
 */
package helpers;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivity_five;

/**
 * Shows each location fix on the compass screen and closes its "Loading" dialog.
 */
public class LocationUpdateCallback extends LocationCallback {
    public final CompassActivity_five activity;

    public LocationUpdateCallback(CompassActivity_five activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        activity.lastLocation = location;
        // Marks that at least one fix has arrived; it is never cleared here.
        activity.locationFound = true;
        activity.latText.setText("Latitude : " + location.getLatitude());
        activity.longText.setText("Longitude : " + location.getLongitude());
        // Every later fix also reaches this line, so the check skips a dialog that is already gone
        // or was never created.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
