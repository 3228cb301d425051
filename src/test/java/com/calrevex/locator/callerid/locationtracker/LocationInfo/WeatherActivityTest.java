package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsSuratFromTheWeatherServerInCelsius() throws Exception {
        server = StubServer.start(0);
        System.setProperty("openweathermap.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        WeatherActivity_five activity = Robolectric.buildActivity(WeatherActivity_five.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000;
             activity.tv_citycountry.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // cities.csv: Surat, IN, max 31.4 °C, feels like 34.1 °C, humidity 62; served in °F (units=imperial)
        assertEquals("Surat, IN", activity.tv_citycountry.getText().toString());
        assertEquals("31", activity.tv_tempreture.getText().toString());
        assertEquals("34.1 °C", activity.tv_feelslike.getText().toString());
        assertEquals("62 %", activity.tv_humidity.getText().toString());
    }
}
