/*
 * Runs the weather screen against a local stub HTTP server. The base URL is passed through a
 * system property, the screen is built, and the main looper is pumped until the loading dialog
 * closes. One test checks the parsed and converted fields, the other a failed request.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * Set by open; stop shuts it down after each test with no delay.
     */
    HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    WeatherActivity_five open(String path) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = StubServer.start(0);
        System.setProperty("openweathermap.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        WeatherActivity_five activity = Robolectric.buildActivity(WeatherActivity_five.class).setup().get();
        // The request runs off the main thread. Polling every 20 ms for up to ten seconds lets its
        // result post to the looper and close the dialog.
        for (long end = System.currentTimeMillis() + 10000;
             activity.pdLoading.isShowing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsSuratFromTheWeatherServerInCelsius() throws Exception {
        WeatherActivity_five activity = open("");
        // cities.csv: Surat, IN, now 30.8 °C (max 31.4), feels like 34.1 °C, humidity 62, sun 01:10-13:20 UTC;
        // served in °F (units=imperial)
        assertEquals("Surat, IN", activity.tv_citycountry.getText().toString());
        // 30.8 °C is shown as 30: whole degrees with the fraction dropped, not rounded.
        assertEquals("30", activity.tv_tempreture.getText().toString());
        assertEquals("34.1 °C", activity.tv_feelslike.getText().toString());
        assertEquals("62 %", activity.tv_humidity.getText().toString());
        // Surat's own time, IST (UTC+5:30)
        assertEquals("6:40 AM", activity.tv_sunrise.getText().toString());
        // 13:20 UTC plus 5:30 is 18:50, shown as 6:50 PM; sunrise at 01:10 gives 6:40 AM the same
        // way.
        assertEquals("6:50 PM", activity.tv_sunset.getText().toString());
    }

    @Test
    public void aFailedRequestClosesTheSpinnerAndSaysWhy() throws Exception {
        // No weather service under this path: the server answers 404.
        WeatherActivity_five activity = open("/none");
        assertFalse(activity.pdLoading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
    }
}
