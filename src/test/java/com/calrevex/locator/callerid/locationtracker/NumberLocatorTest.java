/*
 * Tests the number-locator hub and its screens: the hub's four buttons, the lookup that maps a
 * number's leading digits to a network and a location, the live-location screen, and the STD and
 * ISD code lists. The location helpers and the geocoder shadow installed through @Config come from
 * LocationInfoTest. Each lookup goes through lookUp, which types the number, presses the button
 * and lets two seconds of virtual time pass so delayed results reach the views.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.Activity.Activity_caller_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.ISDCodesList_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.Live_Location_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.MapDetails_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.STDCodesList_Acvtivity_five;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationInfoTest.SuratGeocoder.class)
public class NumberLocatorTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void hubOpensEachScreen() {
        Number_Locater hub = LocationInfoTest.open(Number_Locater.class);
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // the same index.
        int[] buttons = {R.id.number_location, R.id.location, R.id.std_codes, R.id.isd_codes};
        Class<?>[] screens = {Activity_caller_five.class, Live_Location_Activity_five.class,
                STDCodesList_Acvtivity_five.class, ISDCodesList_Activity_five.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static Activity_caller_five lookUp(String number) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperatorName("Airtel");
        Activity_caller_five activity = LocationInfoTest.open(Activity_caller_five.class);
        EditText field = activity.findViewById(R.id.et_phone);
        field.setText(number);
        // setCurrentFocus makes getCurrentFocus return the field, as it would after a real tap,
        // before the click runs.
        shadowOf(activity).setCurrentFocus(field);
        activity.findViewById(R.id.btn_launch).performClick();
        // Two seconds of virtual time run the tasks the lookup posts with a delay of up to that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return activity;
    }

    @Test
    public void fiveDigitSeriesGivesNetworkAndLocationAndDials() {
        Activity_caller_five activity = lookUp("9820012345");
        assertEquals("Vodafone", text(activity, R.id.network));
        assertEquals("Mumbai", text(activity, R.id.location));
        activity.findViewById(R.id.tvCallNow).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820012345", dial.getDataString());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("9414123456");
        activity.findViewById(R.id.tvCallNow).performClick();
        assertEquals("tel:9414123456", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownFiveDigitSeriesFallsBackToFourDigits() {
        // The test's name states the rule: 94141 is not a known five-digit series, so the result
        // comes from the four-digit series 9414.
        Activity_caller_five activity = lookUp("9414123456");
        assertEquals("BSNL", text(activity, R.id.network));
        assertEquals("Rajasthan", text(activity, R.id.location));
    }

    @Test
    public void seriesInNeitherFileIsUnknownAndKeepsTheLastResult() {
        // The first lookup fills the views. The second number is in neither file, so it must toast
        // Unknown Location and leave the first result on screen.
        Activity_caller_five activity = lookUp("9811012345");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("7000012345");
        activity.findViewById(R.id.btn_launch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Unknown Location", ShadowToast.getTextOfLatestToast());
        assertEquals("Vodafone", text(activity, R.id.network));
        assertEquals("Delhi", text(activity, R.id.location));
    }

    @Test
    public void nineDigitsAskForAMobileNumber() {
        // A nine-digit number is too short: the screen shows the prompt toast, and the network
        // view stays empty because no lookup ran.
        Activity_caller_five activity = lookUp("982001234");
        assertEquals(activity.getString(R.string.Toast_on_enter_MobileNumber), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.network));
    }

    @Test
    public void liveLocationShowsTheFedLocationAndOpensTheMap() {
        // Permission and an enabled GPS provider are set before the screen opens, so it can take
        // the location fed to it afterwards.
        LocationInfoTest.grantLocation();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Live_Location_Activity_five activity = LocationInfoTest.open(Live_Location_Activity_five.class);
        LocationInfoTest.feedLocation(activity);
        assertEquals("21.17", text(activity, R.id.latitude));
        assertEquals("72.83", text(activity, R.id.longitude));
        // The city arrives after the coordinates, so until waits for the field to fill before
        // reading it.
        LocationInfoTest.until(() -> text(activity, R.id.fieldCity).length() > 0);
        assertEquals("Surat", text(activity, R.id.fieldCity));
        // The one line the geocoder gives, not "null" for the lines it lacks; looked up off the main thread.
        assertEquals("Ring Road, Surat 21.17,72.83", text(activity, R.id.fieldAddressLine));
        assertNotSame(Looper.getMainLooper().getThread(), LocationInfoTest.SuratGeocoder.caller);
        activity.findViewById(R.id.showMap).performClick();
        assertEquals(MapDetails_five.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stdAndIsdScreensListTheirCodes() {
        ListView std = LocationInfoTest.open(STDCodesList_Acvtivity_five.class).findViewById(R.id.codes_list);
        ListView isd = LocationInfoTest.open(ISDCodesList_Activity_five.class).findViewById(R.id.codes_list);
        // populateItems makes each ListView create its row views, so getChildAt can read them.
        shadowOf(std).populateItems();
        shadowOf(isd).populateItems();
        assertEquals(STDCodesList_Acvtivity_five.stdCodes.length, std.getCount());
        // Rows read as name, " - ", code. Row 1 of the STD list and row 0 of the ISD list pin both
        // the format and the order.
        assertEquals("Mumbai - 022", ((TextView) std.getChildAt(1)).getText().toString());
        assertEquals(ISDCodesList_Activity_five.isdCodes.length, isd.getCount());
        assertEquals("India - +91", ((TextView) isd.getChildAt(0)).getText().toString());
    }
}
