/*
 * Each shortcut button is wired by open, which plays the press animation and hands an intent for
 * its screen to AdManager.startActivityWithAd. Back, from the system or from the li_back image,
 * goes through AdManager.handleBackPress and adds one to the shared AdManager.backPressCount.
 * onResume fills the native_big slot from the cached native ad, with adLoaded carrying
 * showNativeAd's result between resumes.
 */
package com.calrevex.locator.callerid.locationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.FindAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.LiveLocAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.WeatherActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;

import ads.AdManager;
import ads.loader.AdLoadCallback;

/**
 * Screen with the compass, weather, find address, live address and time shortcuts and one native
 * ad slot.
 */
public class Location_Info extends AppCompatActivity {
    // Set once this activity has placed the shared native ad; later resumes only redraw it.
    public boolean adLoaded = false;

    public ImageView compassButton, weatherButton, findAddressButton, liveAddressButton, timeButton;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);
        // Counts every back press, including taps on the back image, which route here.
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);

        // Cleared on each creation, so a new instance asks for the next ad the first time it shows
        // the cached one.
        adLoaded = false;
        compassButton = findViewById(R.id.compass);
        weatherButton = findViewById(R.id.weather);
        findAddressButton = findViewById(R.id.find_address);
        liveAddressButton = findViewById(R.id.live_address);
        timeButton = findViewById(R.id.time);

        ImageView back_btn = findViewById(R.id.li_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each call attaches its own listener; the intent for the target class is built only when
        // the button is tapped.
        open(compassButton, CompassActivity_five.class);
        open(weatherButton, WeatherActivity_five.class);
        open(findAddressButton, FindAddressActivity_five.class);
        open(liveAddressButton, LiveLocAddressActivity_five.class);
        open(timeButton, Time_Activity.class);
    }

    // The button starts its screen through AdManager.startActivityWithAd.
    public void open(final ImageView button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is loaded afresh on every tap and started on the tapped button.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                button.startAnimation(animation);

                Intent intent = new Intent(Location_Info.this, screen);
                // startActivityWithAd starts the screen at once, so the press animation plays as
                // the next screen opens.
                AdManager.startActivityWithAd(Location_Info.this, intent, "Loading...");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slot is looked up afresh on each resume; when an ad is cached, showNativeAd replaces
        // the slot's children with it.
        RelativeLayout slot = findViewById(R.id.native_big);
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.native_big, adLoaded, new AdLoadCallback(Location_Info.this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Binds an ad delivered by a fresh load, with the same bindNativeAd used for the cached
        // ad.
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
