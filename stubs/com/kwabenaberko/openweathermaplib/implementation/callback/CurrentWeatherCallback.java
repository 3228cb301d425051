// Stand-in for OpenWeatherMapLib's CurrentWeatherCallback (com.kwabenaberko:openweathermaplib), which no registry
// here serves: told on the main thread of the current weather or of the failure.
package com.kwabenaberko.openweathermaplib.implementation.callback;

import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

public interface CurrentWeatherCallback {
    void onSuccess(CurrentWeather currentWeather);

    void onFailure(Throwable throwable);
}
