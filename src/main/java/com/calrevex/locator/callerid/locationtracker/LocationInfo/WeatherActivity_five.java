/*
 * Fetches the current weather for the fixed city Surat from OpenWeatherMap in imperial units and
 * fills the screen, converting temperatures to Celsius and sunrise and sunset to Asia/Kolkata
 * time. onCreate binds every view, shows a loading spinner and starts the request; the callback
 * either fills the views and dismisses the spinner or dismisses it and shows the error in a toast.
 * onResume places or loads a native ad banner with the shared AdManager.nativeAd, following the
 * same pause-flag rules as LiveLocAddressActivity_five.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import loader.AdLoaderHelper;

import ads.NativeAdListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public class WeatherActivity_five extends AppCompatActivity {

    public ImageView icon;
    /**
     * Spinner shown while the weather request is in flight.
     */
    public ProgressDialog pdLoading;
    /**
     * All bound in onCreate before the request is sent, so the callback finds them set.
     */
    public TextView tv_citycountry, tv_date, tv_tempreture, tv_smoke, tv_feelslike, tv_humidity, tv_pressure, tv_wind,tv_cloudcover, tv_sunrise, tv_sunset, tv_visibility, tv_time;

    /**
     * Same roles as in the location screen: paused makes the resume after a pause skip the ad
     * step, and nativeAdShown marks that the cached ad was placed.
     */
    public boolean nativeAdShown, paused;
    public RelativeLayout native_banner;

    public static final int DEFAULT_REQUEST_CODE = 0;

    public WeatherActivity_five() {
        this.nativeAdShown = false;
        this.paused = false;
    }

    /**
     * Back goes to AdManager.handleBackPress without calling super, and the counter is incremented
     * after that call.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weather_five);
        this.nativeAdShown = false;
        native_banner = (RelativeLayout) findViewById(R.id.native_banner);
        ((ImageView) findViewById(R.id.weather_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow uses the same AdManager back handling as the system
                // back key.
                onBackPressed();
            }
        });
        tv_humidity = (TextView) findViewById(R.id.tv_humidity);
        tv_wind = (TextView) findViewById(R.id.tv_wind);
        tv_pressure = (TextView) findViewById(R.id.tv_pressure);
        tv_cloudcover = (TextView) findViewById(R.id.tv_cloudcover);
        tv_visibility = (TextView) findViewById(R.id.tv_visibility);
        tv_feelslike = (TextView) findViewById(R.id.tv_feelslike);
        tv_tempreture = (TextView) findViewById(R.id.tv_tempreture);
        tv_smoke = (TextView) findViewById(R.id.tv_smoke);
        tv_citycountry = (TextView) findViewById(R.id.tv_citycountry);
        tv_sunrise = (TextView) findViewById(R.id.tv_sunrise);
        tv_sunset = (TextView) findViewById(R.id.tv_sunset);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        icon = (ImageView) findViewById(R.id.icon);
        // The spinner is cancelable; the success path on API 26 or later and the failure path
        // dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.pdLoading = progressDialog;
        progressDialog.setCancelable(true);
        this.pdLoading.setMessage("Loading");
        this.pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.pdLoading.setProgress(0);
        this.pdLoading.show();

        // The API key is read from the OPEN_WEATHER_MAP_API_KEY string resource.
        OpenWeatherMapHelper openWeatherMapHelper = new OpenWeatherMapHelper(WeatherActivity_five.this.getString(R.string.OPEN_WEATHER_MAP_API_KEY));
        // Imperial units make the service return temperatures in Fahrenheit and wind speed in
        // miles per hour; the temperatures are converted to Celsius below, while wind is shown as
        // received.
        openWeatherMapHelper.setUnits("imperial");
        openWeatherMapHelper.setLanguage("en");
        // The city is fixed, so the device's location plays no part in this screen.
        openWeatherMapHelper.getCurrentWeatherByCityName("Surat", new CurrentWeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                // dt is in epoch seconds
                Date date = new Date(currentWeather.getDt() * 1000L);
                // SimpleDateFormat uses the device's default zone and locale, so the date and time
                // follow the device, while sunrise and sunset are shown in Asia/Kolkata.
                String dateText = new SimpleDateFormat("EEE, d MMM yyyy").format(date);
                String timeText = new SimpleDateFormat("HH:mm").format(date);
                // Formats the current temperature with "%f", which gives six decimals. For
                // example, 86°F becomes "30.000000", which is then truncated to "30" for display
                // further down.
                String tempCelsius = String.format(Locale.ENGLISH, "%f", (currentWeather.getMain().getTemp() - 32.0d) * 5.0d / 9.0d);
                // For example, 80°F gives (80 - 32) * 5 / 9 = 26.666..., which the "#.##" pattern
                // prints as 26.67; 95°F gives exactly 35 and prints as 35 with no decimals.
                double feelsLike = (currentWeather.getMain().getFeelsLike() - 32.0d) * 5.0d / 9.0d;
                DecimalFormat df = new DecimalFormat("#.##");
                String feelsLikeCelsius = df.format(feelsLike);
                // Only the first weather condition is used, both for this icon and for the
                // description text.
                String iconCode = currentWeather.getWeather().get(0).getIcon();
                // Glide fetches the icon image for this code and sets it into the icon view when
                // it arrives.
                Glide.with(WeatherActivity_five.this)
                        .load("http://openweathermap.org/img/w/" + iconCode + ".png")
                        .into(WeatherActivity_five.this.icon);

                // Every step below, including dismissing the spinner, runs only on API 26 or
                // later; on older versions the spinner stays until the user cancels it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Collects the values as labeled lines, in the same units as the views below.
                    StringBuilder Xaddresss = new StringBuilder();
                    Xaddresss.append("Coordinates: ");

                    Xaddresss.append(currentWeather.getCoord().getLat()).append(", ")
                            .append(currentWeather.getCoord().getLon()).append("\n");
                    Xaddresss.append("Weather Description: ")
                            .append(currentWeather.getWeather().get(0).getDescription()).append("\n");

                    Xaddresss.append("Temperature: ")
                            .append(tempCelsius).append("\u00b0C\n");

                    Xaddresss.append("Feels Like: ")
                            .append(feelsLikeCelsius).append("\u00b0C\n");

                    Xaddresss.append("Wind Speed: ")
                            .append(currentWeather.getWind().getSpeed()).append("miles/hour\n");

                    Xaddresss.append("Humidity")
                            .append(currentWeather.getMain().getHumidity()).append("%\n");

                    Xaddresss.append("Pressure")
                            .append(currentWeather.getMain().getPressure()).append("hPa\n");

                    Xaddresss.append("Visibility")
                            .append(currentWeather.getVisibility()).append("m\n");

                    Xaddresss.append("Date")
                            .append(dateText).append("\n");

                    Xaddresss.append("sunrise")
                            .append(formatTime(Instant.ofEpochSecond(currentWeather.getSys().getSunrise()))).append("\n");

                    Xaddresss.append("sunset")
                            .append(formatTime(Instant.ofEpochSecond(currentWeather.getSys().getSunset()))).append("\n");

                    Xaddresss.append("cloud cover")
                            .append(currentWeather.getClouds().getAll()).append("%\n");

                    Xaddresss.append("City, Country: ")
                            .append(currentWeather.getName()).append(", ")
                            .append(currentWeather.getSys().getCountry());

                    // Humidity and cloud cover are percentages, pressure is in hPa and visibility
                    // in metres, as the service reports them.
                    WeatherActivity_five.this.tv_humidity.setText(currentWeather.getMain().getHumidity() + " %");
                    WeatherActivity_five.this.tv_wind.setText(currentWeather.getWind().getSpeed() + " miles/hour");
                    WeatherActivity_five.this.tv_pressure.setText(currentWeather.getMain().getPressure() + " hPa");
                    WeatherActivity_five.this.tv_cloudcover.setText(currentWeather.getClouds().getAll() + " %");
                    WeatherActivity_five.this.tv_visibility.setText(currentWeather.getVisibility() + " m");
                    // Feels-like keeps up to two decimals, while the main temperature below is
                    // shown as a whole number.
                    WeatherActivity_five.this.tv_feelslike.setText(feelsLikeCelsius + " \u00b0C");
                    // The (int) cast truncates toward zero, so a value of -2.7 shows as -2 rather
                    // than -3.
                    WeatherActivity_five.this.tv_tempreture.setText(String.valueOf((int) Float.parseFloat(tempCelsius)));
                    WeatherActivity_five.this.tv_smoke.setText(currentWeather.getWeather().get(0).getDescription());
                    WeatherActivity_five.this.tv_citycountry.setText(currentWeather.getName() + ", " + currentWeather.getSys().getCountry());
                    WeatherActivity_five.this.tv_date.setText(dateText);
                    WeatherActivity_five.this.tv_time.setText(timeText);
                    // Sunrise and sunset come as epoch seconds and are turned into Instants for
                    // formatTime.
                    WeatherActivity_five.this.tv_sunrise.setText(formatTime(Instant.ofEpochSecond(currentWeather.getSys().getSunrise())));
                    WeatherActivity_five.this.tv_sunset.setText(formatTime(Instant.ofEpochSecond(currentWeather.getSys().getSunset())));
                    // The spinner is dismissed only after every view has been written.
                    WeatherActivity_five.this.pdLoading.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable th) {
                // The spinner is dismissed and the throwable's message is shown in a long toast;
                // the views keep their layout defaults.
                WeatherActivity_five.this.pdLoading.dismiss();
                Toast.makeText(WeatherActivity_five.this, th.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the first follows onPause, so the ad steps below run only on the first
        // resume after creation.
        if (this.paused) {
            this.paused = false;
        } else if (this.nativeAdShown) {
            // Rebinds the shared cached ad into a newly inflated layout and replaces the banner's
            // content.
            View inflate = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
            NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.ad_view_banner);
            NativeAd nativeAd = AdManager.nativeAd;
            if (nativeAd != null) {
                populateNativeAd(nativeAd, nativeAdView);
            }
            native_banner.removeAllViews();
            native_banner.addView(inflate);
        } else if (AdManager.nativeAd == null) {
            // No shared ad is cached yet, so a load is started with AdManager.nativeId, and
            // AdLoadCallback is given the banner container.
            AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, this.native_banner)).withAdListener(new NativeAdListener(this)).build();
            AdLoaderHelper.load(adLoader);
        } else {
            // A cached ad exists: it is shown, AdManager.onNativeAdShown is called, and
            // nativeAdShown is set.
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
            NativeAdView nativeAdView2 = (NativeAdView) inflate2.findViewById(R.id.ad_view_banner);
            NativeAd nativeAd2 = AdManager.nativeAd;
            if (nativeAd2 != null) {
                populateNativeAd(nativeAd2, nativeAdView2);
            }
            this.native_banner.removeAllViews();
            this.native_banner.addView(inflate2);
            AdManager.onNativeAdShown(this);
            this.nativeAdShown = true;
        }
    }

    /**
     * Formats the time as "h:mm a" in Asia/Kolkata, the zone of Surat, the city asked for,
     * whatever the zone of the device. It returns an empty string below API 26.
     */
    public String formatTime(Instant instant) {
        String formatted = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The pattern "h:mm a" gives a 12-hour time with AM or PM, such as 6:05 AM.
            formatted = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH).withZone(ZoneId.of("Asia/Kolkata")).format(instant);
        }
        return formatted;
    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad; setNativeAd comes
     * last, after all the asset views are registered, as the ads SDK expects.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // The media view is optional in the layout; without it only the three text assets are
        // filled.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView textView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.ad_body);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(textView);
        nativeAdView.setBodyView(textView2);
        nativeAdView.setCallToActionView(textView3);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}
