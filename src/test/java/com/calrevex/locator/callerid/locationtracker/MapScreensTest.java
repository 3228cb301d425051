/*
 * Checks that map and address screens follow a fed location, reusing LocationInfoTest's helpers
 * for permissions, opening and the fix at 21.17, 72.83. Even with no address found, the address
 * screens must still show the coordinates. The map screens must centre their camera on the fix,
 * and place their marker there where they have one.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.LiveLocAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.Live_Location_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.MapDetails_five;
import com.calrevex.locator.callerid.locationtracker.Traffic.Traffic_Finder;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @Before
    public void grant() {
        // Granted before each test so the screens can request location.
        LocationInfoTest.grantLocation();
    }

    static void assertAtFedLocation(LatLng at) {
        // A tolerance of 1e-9 allows only floating-point noise, so the map must use the fix
        // unchanged.
        assertEquals(21.17, at.latitude, 1e-9);
        assertEquals(72.83, at.longitude, 1e-9);
    }

    @Test
    public void addressScreensShowTheLocationThatHasNoAddress() {
        // Robolectric's own geocoder finds no address anywhere.
        for (Class<? extends Activity> screen : List.of(LiveLocAddressActivity_five.class, Live_Location_Activity_five.class)) {
            Activity activity = LocationInfoTest.open(screen);
            LocationInfoTest.feedLocation(activity);
            assertEquals("21.17", NumberLocatorTest.text(activity, R.id.latitude));
            assertEquals("72.83", NumberLocatorTest.text(activity, R.id.longitude));
        }
    }

    @Test
    public void trafficFinderCentresOnTheLocationWithTrafficOn() {
        Traffic_Finder activity = LocationInfoTest.open(Traffic_Finder.class);
        LocationInfoTest.feedLocation(activity);
        // The traffic layer must be on, and the camera target must sit at the fix.
        assertTrue(activity.googleMap.isTrafficEnabled());
        assertAtFedLocation(activity.googleMap.getCameraPosition().target);
    }

    @Test
    public void mapDetailsPutsItsMarkerAtTheLocation() {
        MapDetails_five activity = LocationInfoTest.open(MapDetails_five.class);
        LocationInfoTest.feedLocation(activity);
        // Both the marker and the camera must follow the fix.
        assertAtFedLocation(activity.marker.getPosition());
        assertAtFedLocation(activity.googleMap.getCameraPosition().target);
    }
}
