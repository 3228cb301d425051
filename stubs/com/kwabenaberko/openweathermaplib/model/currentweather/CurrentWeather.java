// Stand-in for OpenWeatherMapLib's CurrentWeather model (com.kwabenaberko:openweathermaplib), which no registry here
// serves: the parts of an OpenWeatherMap current-weather answer that callers read.
package com.kwabenaberko.openweathermaplib.model.currentweather;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds fewer fields than the library's model; parts such as the minimum temperature have no field
 * or getter here.
 */
public class CurrentWeather {
    public long dt;
    /**
     * Nested parts start as empty objects, so they are never null even when an answer lacks them.
     */
    public Main main = new Main();
    public List<Weather> weather = new ArrayList<>();
    public Coord coord = new Coord();
    public Wind wind = new Wind();
    public int visibility;
    public Sys sys = new Sys();
    public Clouds clouds = new Clouds();
    public String name;

    public long getDt() { return dt; }
    public Main getMain() { return main; }
    public List<Weather> getWeather() { return weather; }
    public Coord getCoord() { return coord; }
    public Wind getWind() { return wind; }
    public int getVisibility() { return visibility; }
    public Sys getSys() { return sys; }
    public Clouds getClouds() { return clouds; }
    public String getName() { return name; }

    public static class Main {
        public double temp, tempMax, feelsLike;
        public int humidity, pressure;

        public double getTemp() { return temp; }
        public double getTempMax() { return tempMax; }
        public double getFeelsLike() { return feelsLike; }
        public int getHumidity() { return humidity; }
        public int getPressure() { return pressure; }
    }

    public static class Weather {
        public String icon, description;

        public String getIcon() { return icon; }
        public String getDescription() { return description; }
    }

    public static class Coord {
        public double lat, lon;

        public double getLat() { return lat; }
        public double getLon() { return lon; }
    }

    public static class Wind {
        public double speed;

        public double getSpeed() { return speed; }
    }

    public static class Sys {
        public long sunrise, sunset;
        public String country;

        public long getSunrise() { return sunrise; }
        public long getSunset() { return sunset; }
        public String getCountry() { return country; }
    }

    public static class Clouds {
        public int all;

        public int getAll() { return all; }
    }
}
