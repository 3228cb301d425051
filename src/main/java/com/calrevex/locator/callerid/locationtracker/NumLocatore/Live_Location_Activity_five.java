/*
 * Shows the device's current coordinates and an address looked up from them, with a banner or
 * native ad beneath. The activity's lifecycle drives the flow: onStart connects googleApiClient,
 * onConnected (and onResume once connected) calls requestLocation, and each fix arrives in
 * onLocationChanged. That method writes the coordinates, then geocodes them on a worker thread
 * before posting the address back to the UI thread. onPause removes the updates and onStop
 * disconnects. onResume binds the text views and the map button only while the GPS provider is on,
 * and picks the ad path from the shared AdManager state.
 */
package com.calrevex.locator.callerid.locationtracker.NumLocatore;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.calrevex.locator.callerid.locationtracker.R;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.bank.CheckBankAdListener;
import f9.CancelDialogListener;
import helpers.GpsSettingsListener;
import ads.NativeAdListener;

import ads.loader.AdLoadCallback;

import loader.AdLoaderHelper;

import app.bank.AdRequestFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The activity serves as its own LocationListener and as the client's connection callbacks, which
 * is why this is passed both to the client builder and to requestLocationUpdates.
 */
public class Live_Location_Activity_five
        extends AppCompatActivity
        implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    //UI
    public TextView latitudeText;
    /**
     * These view fields stay null until onResume finds the GPS provider enabled. onLocationChanged
     * and its UI-thread callback both check them for null, so fixes that arrive before then update
     * no text.
     */
    public TextView longitudeText;
    public TextView mapButton;
    public TextView cityText;
    public TextView countryText;
    public TextView stateText;
    public TextView addressLineText;
    //Google Location API
    public GoogleApiClient googleApiClient;
    /**
     * Built in onCreate and reused by every requestLocation call.
     */
    public LocationRequest locationRequest;
    public LocationManager locationManager;  // Location services
    public Location location;
    public List<String> entries = new ArrayList<String>();
    //Geocode Address List
    public List<Address> addresses;

    //Int for getting the maximum results we want.
    public int geocodeMaxResults = 1;
    /**
     * Request code given to the Google Play services error dialog shown from onCreate.
     */
    public static final int ERROR_DIALOG_REQUEST_CODE = 0;

    /**
     * Set once the cached native ad has been placed on this screen. A later resume then rebuilds
     * the ad view without reporting it to AdManager again.
     */
    public boolean nativeAdShown = false;
    /**
     * Raised in onPause. The next onResume that takes the native-ad branch clears it and leaves
     * the ad container as it is.
     */
    public boolean wasPaused = false;

    @Override
    public
    void onBackPressed() {
        // The dispatcher handles the back action first, then the press is counted in the shared
        // AdManager.backPressCount.
        getOnBackPressedDispatcher().onBackPressed();
        AdManager.backPressCount++;

    }

    //when location changes
    @Override
    public void onLocationChanged(Location location) {
        // The latest fix is kept in the field, and the geocoding thread reads it from there.
        this.location = location;
        String mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        if (this.location != null) {
            //Calls the methods used to get the coordinate values
            String latText = String.valueOf(this.location.getLatitude());
            String lonText = String.valueOf(this.location.getLongitude());
            // The coordinates are shown at once, with or without an address for them.
            if (latitudeText != null && longitudeText != null) {
                latitudeText.setText(latText);   //Lat value
                longitudeText.setText(lonText);   //Long value
            }

            // Geocoding blocks, so it runs on its own thread and hands the fields back to the UI
            // thread.
            new Thread(() -> {
            try {
                // The geocoder is asked for at most geocodeMaxResults addresses (1), using English
                // names. If the lookup fails with an IOException, the address text is left
                // unchanged.
                addresses = new Geocoder(getApplicationContext(), Locale.ENGLISH)
                        .getFromLocation(this.location.getLatitude(), this.location.getLongitude(), geocodeMaxResults);
            } catch (IOException e) {
                addresses = null;
            }
            // An empty list, or null after a failed lookup, leaves the city, state, country and
            // address fields showing whatever they held before.
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                String city = address.getLocality();
                String country = address.getCountryName();
                String state = address.getAdminArea();
                String addressLine = "";
                if (addresses != null && addresses.size() > 0) {
                    Address address2 = addresses.get(0);
                    Map<String, String> lines = new LinkedHashMap<String, String>();
                    lines.put("Address Line 0", address2.getAddressLine(0));
                    lines.put("Address Line 1", address2.getAddressLine(1));
                    lines.put("Address Line 2", address2.getAddressLine(2));
                    lines.put("Address Line 3", address2.getAddressLine(3));
                    // The lines the geocoder gives, one per row. getAddressLine returns null past
                    // the last line, and those are left out.
                    for (String line : lines.values()) {
                        if (line != null) addressLine = addressLine.isEmpty() ? line : addressLine + "\n" + line;
                    }
                }
                // addressLine is reassigned in the loop, so it is copied into a final local that
                // the UI-thread lambda can capture.
                final String addressText = addressLine;
                runOnUiThread(() -> {
                if (latitudeText != null && longitudeText != null && cityText != null && countryText != null && stateText != null && addressLineText != null) {
                    countryText.setText(country);
                    cityText.setText(city);
                    stateText.setText(state);
                    addressLineText.setText(addressText);
                }
                });
            }
            }).start();

            LatLng loc = new LatLng(this.location.getLatitude(), this.location.getLongitude());
        }
    }


    @Override
    public
    void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livelocation_activity_five);
        nativeAdShown = false;
        ImageView backButton = findViewById(R.id.ll_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Missing or outdated Play services only shows the platform's error dialog; the setup
        // below continues either way.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        //If GoogleAPI is un-available
        if (status != ConnectionResult.SUCCESS) {
            int requestCode = Live_Location_Activity_five.ERROR_DIALOG_REQUEST_CODE;
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
            dialog.show();
        }
        entries.clear();

        // Used by onResume to test whether the GPS provider is enabled.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        //on GOOGLEAPI
         googleApiClient =
                 new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        //Create criteria object
        Criteria criteria = new Criteria();
        locationRequest = new LocationRequest();
        // Asks for one update about every 60 000 ms. Setting the fastest interval to the same
        // value keeps updates requested by other apps from reaching this screen more than once a
        // minute.
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(60000);
        // Balanced power priority gives up some precision to save battery.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    }
    public
    void onStart() {
        super.onStart();
        // The connection is asynchronous; onConnected runs once it completes and starts the
        // location updates.
        googleApiClient.connect();
    }
    @Override
    public
    void onStop()
    {
        super.onStop();
        // Paired with connect in onStart, so the client is connected only while the activity is
        // started.
        googleApiClient.disconnect();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This covers resumes that run before the connection completes, since onResume requests
        // updates only when the client is already connected.
        requestLocation();
    }

    public void requestLocation() {
        // Needs fine or coarse location permission already granted. With neither, no request is
        // made; nothing here asks for the permission, so the screen then receives no fixes.
        if (ContextCompat.checkSelfPermission(Live_Location_Activity_five.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Live_Location_Activity_five.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passes this activity as the listener, so each fix goes to onLocationChanged at the
            // request's interval.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, Live_Location_Activity_five.this);
        }
    }
    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A connection to Google APIs could not be established;
        // the failure is handled silently.
    }
    @Override
    public
    void onPause()
    {
        super.onPause();
        // Removing updates needs a connected client. If the activity pauses before the connection
        // completes, there is nothing to remove.
        if(googleApiClient.isConnected())
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, Live_Location_Activity_five.this);
        wasPaused = true;
    }
    @Override
    public
    void onResume()
    {
        super.onResume();
        // A non-empty medium rectangle id selects the banner path; otherwise the native ad path
        // below runs.
        if (!AdManager.mediumRectangleId.equals("")) {
            RelativeLayout relativeLayout = findViewById(R.id.mediumractad);
            // Until the shared banner is marked loaded, each resume builds a fresh AdView with
            // that id and loads it. CheckBankAdListener receives its load events.
            if (!AdManager.mediumRectangleLoaded) {
                AdManager.mediumRectangleAdView = new AdView(Live_Location_Activity_five.this);
                AdRequest adRequest = AdRequestFactory.buildAdRequest(AdManager.mediumRectangleAdView, AdManager.mediumRectangleId);
                AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                AdManager.mediumRectangleAdView.setAdSize(adSize);
                // The banner of an earlier resume that did not load is replaced, not stacked.
                relativeLayout.removeAllViews();
                relativeLayout.addView(AdManager.mediumRectangleAdView);
                AdManager.mediumRectangleAdView.loadAd(adRequest);
                AdManager.mediumRectangleAdView.setAdListener(new CheckBankAdListener(this));
            } else {
                if (AdManager.mediumRectangleAdView != null) {
                    // A loaded banner is one AdView shared through AdManager and may still sit in
                    // another layout. A View can have only one parent, so it is detached before
                    // being added here.
                    if (AdManager.mediumRectangleAdView.getParent() != null) {
                        ((ViewGroup) AdManager.mediumRectangleAdView.getParent()).removeView(AdManager.mediumRectangleAdView);
                    }
                    relativeLayout.addView(AdManager.mediumRectangleAdView);
                }
            }

        } else {
            final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.native_big);
            if (!wasPaused) {
                if (!nativeAdShown) {
                    // With no cached native ad, a loader is built. AdLoadCallback is given this
                    // activity and the container to receive the ad, and NativeAdListener gets the
                    // ad events.
                    if (AdManager.nativeAd == null) {
                        AdLoader adLoader = new AdLoader.Builder(Live_Location_Activity_five.this, AdManager.nativeId)
                                .forNativeAd(new AdLoadCallback(Live_Location_Activity_five.this,relativeLayout))
                                .withAdListener(new NativeAdListener(this))
                                .build();
                        AdLoaderHelper.load(adLoader);

                    } else {
                        // For a cached ad, the native layout is inflated, filled, swapped into the
                        // container and reported to AdManager, once per screen.
                        LayoutInflater inflater = LayoutInflater.from(Live_Location_Activity_five.this);
                        View adView = inflater.inflate(R.layout.native_big, null);
                        NativeAdView adView1 = (NativeAdView) adView.findViewById(R.id.ad_view);
                        if (AdManager.nativeAd != null) {
                            populateNativeAd(AdManager.nativeAd, adView1);
                        }
                        relativeLayout.removeAllViews();
                        relativeLayout.addView(adView);
                        AdManager.onNativeAdShown(Live_Location_Activity_five.this);
                        this.nativeAdShown = true;
                    }
                } else {
                    // When the ad was already shown here, the view is rebuilt from the cached ad
                    // without reporting it again.
                    LayoutInflater inflater = LayoutInflater.from(Live_Location_Activity_five.this);
                    View adView = inflater.inflate(R.layout.native_big, null);
                    NativeAdView adView1 = (NativeAdView) adView.findViewById(R.id.ad_view);
                    if (AdManager.nativeAd != null) {
                        populateNativeAd(AdManager.nativeAd, adView1);
                    }
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }

            } else {
                // The first resume after a pause leaves the native container untouched and only
                // clears the flag.
                this.wasPaused = false;
            }
        }
        // Re-requests the updates that onPause removed.
        if (googleApiClient.isConnected()) {
            requestLocation();
        }

        // With GPS off, the views are not bound and a dialog that cannot be cancelled asks to
        // enable it. This check reruns on every resume, so coming back with GPS enabled binds the
        // views.
        if (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            latitudeText = (TextView) findViewById(R.id.latitude);
            longitudeText = (TextView) findViewById(R.id.longitude);

            cityText = (TextView) findViewById(R.id.fieldCity);
            stateText = (TextView) findViewById(R.id.fieldState);
            addressLineText = (TextView) findViewById(R.id.fieldAddressLine);
            countryText = (TextView) findViewById(R.id.fieldCountry);

            mapButton = (TextView) findViewById(R.id.showMap);
            mapButton.setOnClickListener(



                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The press animation starts and MapDetails_five opens straight away,
                            // without waiting for the animation to finish.
                            Animation button_click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                            mapButton.startAnimation(button_click);

                            // Open the map screen
                            startActivity(new Intent(getApplicationContext(), MapDetails_five.class));
                        }
                    }
            );
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("GPS is disabled. Would you like to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Enable", new GpsSettingsListener(this))
                    .setNegativeButton("Cancel", new CancelDialogListener(this));
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    /**
     * Registers each asset view from the native_big layout on adView, fills the views from
     * nativeAd and binds the ad last.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {


        final MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            // Throws NullPointerException if the ad carries no media content, so the media view is
            // never given null.
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) (adView.getHeadlineView())).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Without an icon the icon view is hidden; otherwise it gets the icon's drawable and is
        // made visible, so the view's visibility always matches the current ad.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Binding comes after every asset view is set, so the ad is attached to the registered
        // views.
        adView.setNativeAd(nativeAd);
    }


}
