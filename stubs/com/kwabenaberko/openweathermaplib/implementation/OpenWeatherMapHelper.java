// Stand-in for OpenWeatherMapLib's OpenWeatherMapHelper (com.kwabenaberko:openweathermaplib), which no registry here
// serves: asks OpenWeatherMap's current-weather API over HTTP on a background thread, parses the JSON answer and
// tells the callback on the main thread. The server is the Java system property openweathermap.base.url
// (default https://api.openweathermap.org).
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OpenWeatherMapHelper {
    public String apiKey;
    public String units = "standard";
    public String lang = "en";

    public OpenWeatherMapHelper(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setLanguage(String lang) {
        this.lang = lang;
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String url = System.getProperty("openweathermap.base.url", "https://api.openweathermap.org")
                        + "/data/2.5/weather?q=" + URLEncoder.encode(city, "UTF-8") + "&units=" + units
                        + "&lang=" + lang + "&appid=" + URLEncoder.encode(apiKey, "UTF-8");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                if (code != 200) throw new Exception("HTTP " + code + ": " + body);
                CurrentWeather weather = parse(new JSONObject(body));
                main.post(() -> callback.onSuccess(weather));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return "";
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Reads fewer fields than the library's model carries, so values such as temp_min are dropped.
     * Any required key missing from the answer throws, and that failure reaches onFailure. The
     * only exception is visibility, which falls back to 0.
     */
    static CurrentWeather parse(JSONObject json) throws Exception {
        CurrentWeather weather = new CurrentWeather();
        weather.dt = json.getLong("dt");
        weather.name = json.getString("name");
        weather.visibility = json.optInt("visibility");
        JSONObject main = json.getJSONObject("main");
        weather.main.temp = main.getDouble("temp");
        weather.main.tempMax = main.getDouble("temp_max");
        weather.main.feelsLike = main.getDouble("feels_like");
        weather.main.humidity = main.getInt("humidity");
        weather.main.pressure = main.getInt("pressure");
        JSONArray conditions = json.getJSONArray("weather");
        for (int i = 0; i < conditions.length(); i++) {
            CurrentWeather.Weather condition = new CurrentWeather.Weather();
            condition.icon = conditions.getJSONObject(i).getString("icon");
            condition.description = conditions.getJSONObject(i).getString("description");
            weather.weather.add(condition);
        }
        weather.coord.lat = json.getJSONObject("coord").getDouble("lat");
        weather.coord.lon = json.getJSONObject("coord").getDouble("lon");
        weather.wind.speed = json.getJSONObject("wind").getDouble("speed");
        weather.clouds.all = json.getJSONObject("clouds").getInt("all");
        JSONObject sys = json.getJSONObject("sys");
        weather.sys.sunrise = sys.getLong("sunrise");
        weather.sys.sunset = sys.getLong("sunset");
        weather.sys.country = sys.getString("country");
        return weather;
    }
}
