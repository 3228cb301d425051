/*
 * Shows a portrait compass screen with the device's coordinates and a native ad banner. onCreate
 * builds the views, asks for location and camera permissions, shows a loading spinner, creates the
 * sensor tracker and starts fused location updates if both location permissions are already held;
 * otherwise onRequestPermissionsResult starts them when the grant arrives. Sensor listeners are
 * registered in onStart and onResume and unregistered in onPause and onStop. Location updates are
 * removed in onStop and requested again in onStart. The banner is filled on the first resume after
 * onCreate, from AdManager's cached ad or by a fresh load, and a long press on the location panel
 * shares a maps link.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

import ads.AdManager;

import loader.AdLoaderHelper;


import ads.NativeAdListener;
import helpers.CompassHelper;
import helpers.LocationUpdateCallback;
import helpers.SettingsStore;

public class CompassActivity_five extends AppCompatActivity implements View.OnLongClickListener {
    public CompassSensorListener orientationTracker;
    public FusedLocationProviderClient locationClient;
    public ProgressDialog progressDialog;
    /**
     * While this is null, onLongClick shares nothing.
     */
    public Location lastLocation = null;
    public TextView latText;
    public TextView longText;
    public TextView northLabel;
    public ImageView compassImage;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public boolean locationFound = false;
    public CompassHelper compassHelper;
    public SettingsStore settingsStore;
    /**
     * Read once in onCreate: 0 and 1 show the coordinate texts, and 2 hides them.
     */
    public int switchValue;
    /**
     * Set once the banner is filled from AdManager's cached ad; it decides which branch onResume
     * takes.
     */
    public boolean adLoaded = false;

    public RelativeLayout nativeBanner;
    /**
     * Set by onPause and cleared by the next onResume, which then skips the ad block. Every later
     * resume follows a pause, so the ad work runs only on the first resume after onCreate.
     */
    public boolean paused = false;
    public static final int DEFAULT_VALUE = 0;


    /**
     * Returns true only when every listed permission is granted. An empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted, so the rest are not checked.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // settingsStore is null if finish runs before onCreate assigns it. The "img_value" key is
        // dropped from the default preferences with commit, which writes before returning.
        SettingsStore settingsStore2 = this.settingsStore;
        if (settingsStore2 != null) {
            PreferenceManager.getDefaultSharedPreferences(settingsStore2.context).edit().remove("img_value").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the dispatcher first, then AdManager's static clickCount rises by one.
        // The back arrow set up in onCreate calls this too, so it counts the same way.
        getOnBackPressedDispatcher().onBackPressed();
        AdManager.clickCount++;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait keeps the compass layout fixed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_compass_five);
        adLoaded=false;
        // Looked up here so that onResume can put the banner into this container.
        nativeBanner = findViewById(R.id.native_banner);

        ImageView compass_back = findViewById(R.id.compass_back);
        compass_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        this.compassHelper = new CompassHelper(this);
        this.compassImage = (ImageView) findViewById(R.id.img_compass);
        this.northLabel = (TextView) findViewById(R.id.txt_north);
        ((LinearLayout) findViewById(R.id.comp_activity_location_linearLayout)).setOnLongClickListener(this);
        this.compassImage = (ImageView) findViewById(R.id.img_compass);
        this.northLabel = (TextView) findViewById(R.id.txt_north);
        this.latText = (TextView) findViewById(R.id.txt_lat);
        this.longText = (TextView) findViewById(R.id.txt_long);
        this.settingsStore = new SettingsStore(this);
        this.switchValue = this.settingsStore.getInt( "switch_Value");
        // Any value other than 0, 1 or 2 leaves both texts as the layout set them.
        int i = this.switchValue;
        if (i == 0) {
            this.latText.setVisibility(View.VISIBLE);
            this.longText.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            this.latText.setVisibility(View.VISIBLE);
            this.longText.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.latText.setVisibility(View.INVISIBLE);
            this.longText.setVisibility(View.INVISIBLE);
        }

        // Before Android 6, permissions are granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermissions();
        }
        // Because the dialog is not cancelable, back does not dismiss the spinner while it shows.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setProgress(0);
        this.progressDialog.show();
        this.orientationTracker = new CompassSensorListener(this);
        // The holder is set here, before onStart registers the tracker's listeners.
        this.orientationTracker.activityHolder = new CompassActivityHolder(this);
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The request object must exist before updates are requested below.
        configureLocationRequest();
        this.locationCallback = new LocationUpdateCallback(this);
        // Updates start only when both location permissions are granted. Otherwise they start
        // later from onRequestPermissionsResult, once the request above is answered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
        }
    }


    public void requestLocationPermissions() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
        if (!hasPermissions(this, permissions) && !hasPermissions(this, permissions)) {
            // Request code 1 is the case handled in onRequestPermissionsResult. The camera
            // permission is asked in the same dialog.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the location permissions count here, so denying only the camera still
                // starts location updates.
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Updates already started for the old callback stop before it is replaced.
                    this.locationClient.removeLocationUpdates(this.locationCallback);
                    // A fresh client, request and callback replace the ones made in onCreate,
                    // using the same steps.
                    this.locationClient = LocationServices.getFusedLocationProviderClient(this);
                    configureLocationRequest();
                    this.locationCallback = new LocationUpdateCallback(this);
                    // Re-checks both permissions. If either is missing, the dialog is shown again.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
                        return;
                    } else {
                        requestLocationPermissions();
                        return;
                    }
                }
                // Reached when either location permission is still denied after the dialog.
                Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
                return;
            // Other request codes are ignored.
            default:
                return;
        }
    }

    public void onStart() {
        super.onStart();
        CompassSensorListener compassSensorListener = this.orientationTracker;
        if (compassSensorListener != null) {
            compassSensorListener.registerListeners();
        }
        // Location updates removed in onStop start again here when location access is granted.
        if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // onCreate may already have requested updates with this same callback. The fused
            // client keeps one request per callback, so this call replaces that request.
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
        }
    }

    public void onStop() {
        super.onStop();
        CompassSensorListener compassSensorListener = this.orientationTracker;
        if (compassSensorListener != null) {
            // Unregisters the tracker from every sensor it was registered for.
            compassSensorListener.sensorManager.unregisterListener(compassSensorListener);
        }
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }

    public void onPause() {
        super.onPause();
        // Marks the next onResume as a return to the screen, not its first showing.
        paused = true;
        CompassSensorListener compassSensorListener = this.orientationTracker;
        if (compassSensorListener != null) {
            compassSensorListener.sensorManager.unregisterListener(compassSensorListener);
        }

    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void configureLocationRequest() {
        // Replaces any earlier request object. Updates must be requested again before the new
        // settings take effect.
        this.locationRequest = new LocationRequest();
        // Intervals are in milliseconds, so 2 ms and 1 ms
        // ask for updates as often as the provider allows.
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(2);
        this.locationRequest.setFastestInterval(1);
        // With zero metres, updates are not held back by the distance moved.
        this.locationRequest.setSmallestDisplacement(0.0f);
    }

    public void onResume() {
        super.onResume();

        if (!paused) {
            RelativeLayout nativeAdLayout = nativeBanner;

            if (!adLoaded) {
                // With no cached ad, the loader's callback receives the container and fills it
                // when the ad arrives.
                if (AdManager.nativeAd == null) {

                    AdLoader adLoader = new AdLoader.Builder(CompassActivity_five.this, AdManager.nativeId)
                            .forNativeAd(new AdLoadCallback(CompassActivity_five.this, nativeAdLayout))
                            .withAdListener(new NativeAdListener(CompassActivity_five.this))
                            .build();
                    AdLoaderHelper.load(adLoader);


                } else {
                    // A cached ad is shown at once, in a freshly inflated banner that replaces
                    // whatever the container held.
                    View view = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                    NativeAdView nativeAdView = view.findViewById(R.id.ad_view_banner);
                    if (AdManager.nativeAd != null) {
                        populateNativeAd(AdManager.nativeAd, nativeAdView);
                    }
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(view);

                    // Reports the display to AdManager, then marks the banner as filled.
                    AdManager.onNativeAdShown(CompassActivity_five.this);
                    adLoaded = true;

                }
            } else {
                // When the banner is already filled, AdManager's current ad is bound into a new
                // banner. If there is no cached ad, the banner is added unbound.
                View view = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView = view.findViewById(R.id.ad_view_banner);
                if (AdManager.nativeAd != null) {
                    populateNativeAd(AdManager.nativeAd, nativeAdView);
                }
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(view);

            }

        }
        else {
            paused = false;
        }
        // Sensors register on every resume, whether or not the ad block ran.
        CompassSensorListener compassSensorListener = this.orientationTracker;
        if (compassSensorListener != null) {
            compassSensorListener.registerListeners();
        }
    }

    /**
     * Binds the ad's media, headline, body and call-to-action into adView's child views, then
     * hands the ad to adView.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // getMediaView is null when the layout has no view with the ad_media id, and media is
        // skipped then.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headlineTxtView = adView.findViewById(R.id.ad_headline);
        TextView bodyTxtView = adView.findViewById(R.id.ad_body);
        TextView adBtn = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineTxtView);
        adView.setBodyView(bodyTxtView);
        // The casts below require these three views to be TextViews in the banner layout.
        adView.setCallToActionView(adBtn);


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Attached last, so adView already has every asset view when it takes the ad.
        adView.setNativeAd(nativeAd);


    }

    // Long press on the location panel shares a maps link to the last known location
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.comp_activity_location_linearLayout && this.lastLocation != null) {
            String geo = "http://maps.google.com/maps?daddr=" + this.lastLocation.getLatitude() + "," + this.lastLocation.getLongitude();
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Location");
                intent.putExtra(Intent.EXTRA_TEXT, geo);
                // Any exception from starting the chooser is dropped.
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        }
        // Returning true consumes the press in every case, even when nothing was shared.
        return true;
    }



}
