/*
 * Tests the location hub and its screens under Robolectric, with Geocoder shadowed. Helpers open a
 * screen, grant permissions, feed a GPS fix at 21.17, 72.83 through the shadow LocationManager,
 * and pump the main looper until a background geocoding result shows. Other test classes reuse
 * these helpers. The compass tests call its sensor listener and permission callback directly and
 * check that location updates stop while it is paused. The clock test drags the hour hand with
 * synthetic touch events.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.FindAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.LiveLocAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.WeatherActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationInfoTest.SuratGeocoder.class)
public class LocationInfoTest {

    // The geocoding service: one address in Surat, its line naming the coordinates asked for; none at 0,0.
    @Implements(Geocoder.class)
    public static class SuratGeocoder {
        /**
         * Written on the geocoding thread and read on the test thread, hence volatile. Tests
         * compare it with the main thread to prove geocoding runs elsewhere.
         */
        static volatile Thread caller;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            caller = Thread.currentThread();
            // Both coordinates exactly zero is the no-address case; any other pair yields one
            // address.
            if (lat == 0 && lng == 0) return Collections.emptyList();
            Address a = new Address(Locale.ENGLISH);
            // The coordinates in the line let tests check which point was asked for, e.g. "Ring
            // Road, Surat 21.17,72.83".
            a.setAddressLine(0, "Ring Road, Surat " + lat + "," + lng);
            a.setLocality("Surat");
            a.setPostalCode("395002");
            return Collections.singletonList(a);
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // setup runs the lifecycle through resume, and idling then runs whatever it posted to the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void feedLocation(Activity activity) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.17);
        fix.setLongitude(72.83);
        // Accuracy is in metres, and both timestamps come from the current wall and
        // elapsed-realtime clocks, so the fix is dated now.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivered to listeners registered with the LocationManager; idle then runs the callbacks
        // posted to the main looper.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Geocoding runs on its own thread: runs the main looper until its result shows, five seconds at most.
    static void until(BooleanSupplier shown) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            // poll waits up to 100 ms for a message from the other thread, then idle runs it. The
            // condition is checked before each round, so the loop stops as soon as the result
            // shows.
            looper.poll(100);
            looper.idle();
        }
    }

    static void grantLocation() {
        // The camera is granted too, for screens that request it along with location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @Test
    public void hubOpensEachScreen() {
        Location_Info hub = open(Location_Info.class);
        // Buttons and screens are paired by index, and each click must start the screen at the
        // same position.
        int[] buttons = {R.id.compass, R.id.weather, R.id.find_address, R.id.live_address, R.id.time};
        Class<?>[] screens = {CompassActivity_five.class, WeatherActivity_five.class, FindAddressActivity_five.class,
                LiveLocAddressActivity_five.class, Time_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent, so each pass sees only its own click's
            // launch.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void compassTurnsWithTheSensorsAndShowsTheLocation() {
        grantLocation();
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the screen opens, so it can find both types.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        CompassActivity_five compass = open(CompassActivity_five.class);
        // Lying flat with magnetic north to its left: the top points east.
        for (int i = 0; i < 10; i++) {
            // Gravity straight along z means the device lies flat; each reading gets its own
            // timestamp.
            compass.orientationTracker.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).setTimestamp(i).build());
        }
        for (int i = 0; i < 10; i++) {
            // The field (-30, 0, -40) has its horizontal part along -x, so north lies to the left
            // and the top, +y, faces east: a heading of 90°.
            compass.orientationTracker.onSensorChanged(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).setTimestamp(i).build());
        }
        assertEquals("90° E", compass.northLabel.getText().toString());
        // The image turns opposite to the heading, -90°, so its north mark points at north; half a
        // degree of tolerance.
        assertEquals(-90, compass.compassImage.getRotation(), 0.5);

        feedLocation(compass);
        assertEquals("Latitude : 21.17", compass.latText.getText().toString());
        assertEquals("Longitude : 72.83", compass.longText.getText().toString());
    }

    @Test
    public void compassLocationNeedsNoCameraAndPausesWhileTheScreenIsAway() {
        // Nothing granted at start; the answer to the screen's request allows location and denies the camera.
        ActivityController<CompassActivity_five> screen = Robolectric.buildActivity(CompassActivity_five.class).setup();
        CompassActivity_five compass = screen.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Request code 1 with results 0 (granted) for both location permissions and -1 (denied)
        // for the camera; location must start anyway.
        compass.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA}, new int[]{0, 0, -1});
        feedLocation(compass);
        assertEquals("Latitude : 21.17", compass.latText.getText().toString());

        compass.latText.setText("");
        // Paused and stopped, the screen must take no fixes. Clearing the text first makes any
        // stray update visible.
        screen.pause().stop();
        feedLocation(compass);
        assertEquals("", compass.latText.getText().toString());
        // Resuming must register for updates again.
        screen.start().resume();
        feedLocation(compass);
        assertEquals("Latitude : 21.17", compass.latText.getText().toString());
    }

    @Test
    public void compassAskedOnlyForTheCameraStopsItsFirstUpdatesToo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<CompassActivity_five> screen = Robolectric.buildActivity(CompassActivity_five.class).setup();
        // The only result is a camera denial, yet updates started at setup must still stop on
        // pause.
        screen.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        screen.pause().stop();
        feedLocation(screen.get());
        assertEquals("", screen.get().latText.getText().toString());
    }

    @Test
    public void findAddressGeocodesTheFieldsAndSaysWhenThereIsNoAddress() {
        FindAddressActivity_five screen = open(FindAddressActivity_five.class);
        screen.latitudeInput.setText("21.17");
        // With longitude empty, the screen rejects the input with a toast instead of geocoding.
        screen.addressButton.performClick();
        assertEquals("Enter a Valid Value", ShadowToast.getTextOfLatestToast());

        screen.longitudeInput.setText("72.83");
        screen.addressButton.performClick();
        // The geocoder runs on another thread, so the test waits for the result rather than
        // reading it at once.
        until(() -> screen.addressView.length() > 0);
        // The one address line is followed by a newline.
        assertEquals("Ring Road, Surat 21.17,72.83\n", screen.addressView.getText().toString());
        assertEquals(View.VISIBLE, screen.addressView.getVisibility());
        assertNotSame(Looper.getMainLooper().getThread(), SuratGeocoder.caller);

        screen.latitudeInput.setText("0");
        screen.longitudeInput.setText("0");
        screen.addressButton.performClick();
        // At 0,0 the shadow returns no addresses, so the field is emptied and a toast explains
        // why.
        until(() -> screen.addressView.length() == 0);
        assertEquals("No address found for these coordinates", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveAddressShowsThePostalCodeOfTheFix() {
        grantLocation();
        LiveLocAddressActivity_five screen = open(LiveLocAddressActivity_five.class);
        feedLocation(screen);
        // The postal code and locality come from the shadow's Address for the fed fix.
        until(() -> ((TextView) screen.findViewById(R.id.postal_code)).length() > 0);
        assertEquals("395002", ((TextView) screen.findViewById(R.id.postal_code)).getText().toString());
        assertEquals("Surat", ((TextView) screen.findViewById(R.id.fieldCity)).getText().toString());
        assertNotSame(Looper.getMainLooper().getThread(), SuratGeocoder.caller);
    }

    @Test
    public void timeShowsTheClockAndTheDraggedHour() {
        Time_Activity clock = open(Time_Activity.class);
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // The hour is shown as two digits on a 12-hour dial: 0 becomes 12, 15 becomes 03, 9 stays
        // 09.
        assertEquals(String.format(Locale.US, "%02d", hour == 0 ? 12 : hour > 12 ? hour - 12 : hour), clock.hourText.getText().toString());
        assertEquals(String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)), clock.minuteText.getText().toString());

        // Puts the clock into editing so the hour hand can be dragged.
        clock.findViewById(R.id.time_edit).performClick();
        // A finger on the dial, to the right of its centre (3 o'clock), wherever the hand stood.
        int[] dial = new int[2];
        ((View) clock.hourHand.getParent()).getLocationInWindow(dial);
        // 40 pixels right of the centre, straight across at 3 o'clock.
        float x = dial[0] + clock.hourHand.getLeft() + clock.hourHand.getWidth() / 2f + 40;
        float y = dial[1] + clock.hourHand.getTop() + clock.hourHand.getHeight() / 2f;
        View window = clock.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up at one point, dispatched to the decor view so the screen's own
            // touch handling receives them as it would a real touch.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        assertEquals("03", clock.hourText.getText().toString());
        // 3 o'clock is a quarter turn, 90° from 12, within a hundredth of a degree.
        assertEquals(90, clock.hourHand.getRotation(), 0.01);
    }
}
