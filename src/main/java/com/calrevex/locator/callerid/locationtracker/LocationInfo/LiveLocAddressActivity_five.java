/*
 * Shows the device's live coordinates and a reverse-geocoded address, with a native ad banner
 * above them. onStart connects the Google API client, onConnected asks the fused provider for
 * updates, onPause removes them, onResume asks again while connected, and onStop disconnects. Each
 * fix reaches onLocationChanged, which writes the coordinates at once and runs a Geocoder lookup
 * on a worker thread before posting the address fields back to the UI thread. The text view fields
 * are looked up only in onResume once GPS is found enabled, so until then fixes leave the screen
 * unchanged.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import loader.AdLoaderHelper;

import ads.NativeAdListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own fused location listener and its own client callback target, so both the
 * client builder and the update request are handed this instance.
 */
public class LiveLocAddressActivity_five extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate and reused for every request: one fix about every minute at balanced power
     * accuracy.
     */
    public LocationRequest locationRequest;

    /**
     * Created in onCreate, connected in onStart and disconnected in onStop; updates are requested
     * or removed only while it reports connected.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Latest fix from onLocationChanged; the geocoding thread reads this field, not the loc
     * argument.
     */
    public Location lastLocation;

    /**
     * Used only in onResume, to check whether the GPS provider is on.
     */
    public LocationManager locationManager;

    /**
     * Container whose content is replaced by the inflated native ad layout on resume.
     */
    public RelativeLayout native_banner;

    /**
     * These stay null until onResume finds GPS enabled; every writer checks them for null before
     * calling setText.
     */
    public TextView latitude, longitude, city, country, state, addressLine, postalCode;
    /**
     * Written from the worker thread after each lookup, including null when the lookup threw, so
     * it holds the latest attempt rather than the latest success.
     */
    public List<Address> addresses;
    /**
     * Passed to Geocoder.getFromLocation as the most matches to return; only index 0 is ever read.
     */
    public int maxResults;
    /**
     * paused records that onPause ran, so the next onResume skips the ad step; nativeAdShown
     * records that the cached ad was placed in the banner.
     */
    public boolean paused, nativeAdShown;

    public static final int DEFAULT_REQUEST_CODE = 0;

    public LiveLocAddressActivity_five() {
        this.maxResults = 1;
        this.paused = false;
        this.nativeAdShown = false;
    }

    /**
     * Back does not call super here; AdManager.handleBackPress decides what happens, and the
     * counter is incremented after that call, so handleBackPress sees the count from before this
     * press.
     */
    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    /**
     * Only sets up the layout, the client and the request; connecting waits for onStart, and the
     * text views are bound later in onResume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_live_loc_address_five);
        nativeAdShown = false;
        native_banner = findViewById(R.id.native_banner);
        ((ImageView) findViewById(R.id.live_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same AdManager back handling as the
                // system back key.
                onBackPressed();
            }
        });
        // Any code other than SUCCESS shows the Play Services error dialog,
        // but setup still goes on, and the client built below will then fail to connect.
        int isGooglePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        boolean servicesAvailable = true;
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(isGooglePlayServicesAvailable, this, 0);
            errorDialog.show();
            servicesAvailable = false;
        }
        if (servicesAvailable) {
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        } else {
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // This activity is registered for both connection success and connection failure
        // callbacks.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient = apiClient;
        LocationRequest locationRequest = new LocationRequest();
        this.locationRequest = locationRequest;
        // 60000 ms asks for a fix about once a minute, and a fastest interval of the same value
        // keeps deliveries from coming more often than that.
        locationRequest.setInterval(60000);
        this.locationRequest.setFastestInterval(60000);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Failures are not handled, so no updates are requested and the fields keep their current
     * text.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    @Override
    public void onLocationChanged(Location loc) {
        // Called on the main thread by the fused provider. The Geocoder lookup below blocks, so it
        // runs on its own thread and hands the fields back to this one.
        this.lastLocation = loc;
        Location location = this.lastLocation;
        if (location != null) {
            final String _lat = String.valueOf(location.getLatitude());
            final String lng = String.valueOf(this.lastLocation.getLongitude());
            // The coordinates are shown at once, with or without an address for them.
            if (LiveLocAddressActivity_five.this.latitude != null && LiveLocAddressActivity_five.this.longitude != null) {
                LiveLocAddressActivity_five.this.latitude.setText(_lat);
                LiveLocAddressActivity_five.this.longitude.setText(lng);
            }

            // A new thread is started for each fix, and whichever lookup finishes last writes the
            // address fields.
            new Thread(() -> {
            String message = "";
            List<Address> list = null;
            if (this.lastLocation != null) {
                try {
                    // maxResults is 1, so only the first match is used. An IOException, for
                    // example with no network, leaves list null, and the address fields keep their
                    // old text next to the new coordinates.
                    list = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(this.lastLocation.getLatitude(), this.lastLocation.getLongitude(), this.maxResults);
                } catch (IOException unused) {
                }
            }
            this.addresses = list;
            // A null or empty result skips the UI update entirely, so the previous address stays
            // next to the new coordinates.
            if (list != null && list.size() > 0) {
                Address address = this.addresses.get(0);
                // Any of these Address getters may return null; setText(null) on a TextView shows
                // empty text.
                final String locality = address.getLocality();
                final String countryName = address.getCountryName();

                final String postalCode = address.getPostalCode();
                final String adminArea = address.getAdminArea();
                List<Address> list2 = this.addresses;
                if (list2 != null && list2.size() > 0) {
                    Address address2 = this.addresses.get(0);
                    // Index 0 of the address lines is the first formatted line; it is appended to
                    // the empty message to form the shown address.
                    message = message + address2.getAddressLine(0);
                }
                final String addressText = message;
                // Views may only be touched on the UI thread, so the strings captured above are
                // posted there.
                runOnUiThread(() -> {
                // All seven views must be non-null, which holds only after onResume has found GPS
                // enabled and bound them.
                if (LiveLocAddressActivity_five.this.latitude != null && LiveLocAddressActivity_five.this.longitude != null && LiveLocAddressActivity_five.this.city != null && LiveLocAddressActivity_five.this.postalCode !=null && LiveLocAddressActivity_five.this.country != null && LiveLocAddressActivity_five.this.state != null && LiveLocAddressActivity_five.this.addressLine != null) {
                    LiveLocAddressActivity_five.this.country.setText(countryName);
                    LiveLocAddressActivity_five.this.postalCode.setText(postalCode);
                    LiveLocAddressActivity_five.this.city.setText(locality);
                    LiveLocAddressActivity_five.this.state.setText(adminArea);
                    LiveLocAddressActivity_five.this.addressLine.setText(addressText);



                }
                });
            }
            }).start();
        }
    }

    /**
     * Stops location delivery while the activity is in the background; the flag makes the next
     * onResume skip the ad step.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // removeLocationUpdates needs a connected client, so it is skipped if the client never
        // connected.
        if (this.googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
        }
    }

    /**
     * Three steps in order: the ad banner, requesting location again, then the GPS check that also
     * binds the text views.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first follows onPause, so the ad steps below run only on the
        // first resume after creation.
        if (paused) {
            paused = false;
        } else {
            if (nativeAdShown) {
                // Rebinds the shared AdManager.nativeAd into a newly inflated layout and replaces
                // whatever the banner held.
                View inflate = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_banner);
                NativeAd nativeAd = AdManager.nativeAd;
                if (nativeAd != null) {
                    populateNativeAd(nativeAd, nativeAdView);
                }
                native_banner.removeAllViews();
                native_banner.addView(inflate);
            } else if (AdManager.nativeAd == null) {
                // No shared ad is cached yet, so a load is started with AdManager.nativeId, and
                // AdLoadCallback is given the banner container.
                AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, native_banner)).withAdListener(new NativeAdListener(this)).build();
                AdLoaderHelper.load(adLoader);
            } else {
                // A cached ad exists: it is shown, AdManager.onNativeAdShown is called, and
                // nativeAdShown is set.
                View inflate2 = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView2 = inflate2.findViewById(R.id.ad_view_banner);
                NativeAd nativeAd2 = AdManager.nativeAd;
                if (nativeAd2 != null) {
                    populateNativeAd(nativeAd2, nativeAdView2);
                }
                native_banner.removeAllViews();
                native_banner.addView(inflate2);
                AdManager.onNativeAdShown(this);
                this.nativeAdShown = true;
            }
        }
        // Updates removed in onPause are requested again here; if the client is still connecting,
        // onConnected makes the request once it connects.
        if (this.googleApiClient.isConnected()) {
            requestLocationUpdates();
        }
        // With GPS off, a non-cancelable dialog offers the settings screen or leaving, and the
        // return skips binding the text views, so fixes are not shown until a later resume finds
        // GPS on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this).setMessage("GPS is disabled. Would you like to enable it?").setCancelable(false).setPositiveButton("Enable", new EnableLocationSettingsListener()).setNegativeButton("Cancel", new CancelExitListener()
            ).create().show();
            return;
        }
        // From here on, onLocationChanged can write coordinates and address fields into these
        // views.
        this.latitude = (TextView) findViewById(R.id.latitude);
        this.longitude = (TextView) findViewById(R.id.longitude);
        this.city = (TextView) findViewById(R.id.fieldCity);
        this.state = (TextView) findViewById(R.id.fieldState);
        this.addressLine = (TextView) findViewById(R.id.fieldAddressLine);
        this.country = (TextView) findViewById(R.id.fieldCountry);
        this.postalCode = (TextView) findViewById(R.id.postal_code);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.googleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Opens the system location settings; coming back from there runs onResume again, which
     * repeats the GPS check.
     */
    public class EnableLocationSettingsListener implements DialogInterface.OnClickListener {
        public EnableLocationSettingsListener() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            LiveLocAddressActivity_five.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }



    /**
     * Cancel closes the dialog and finishes the activity, so declining to turn on GPS leaves this
     * screen.
     */
    public class CancelExitListener implements DialogInterface.OnClickListener {
        public CancelExitListener() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
            LiveLocAddressActivity_five.this.finish();
        }
    }
    /**
     * Registers each asset view with the NativeAdView and fills it from the ad; setNativeAd comes
     * last because the ads SDK expects the asset views to be registered before the ad is attached.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // The media view is optional in the layout; without it only the headline, body and
        // call-to-action text are filled.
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
    /**
     * Called from onConnected and from onResume while connected; fixes then arrive in
     * onLocationChanged on this activity.
     */
    public void requestLocationUpdates() {
        // Either the fine or the coarse location
        // permission is enough, and without one no request is made and nothing updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asking again with the same listener and request replaces the earlier registration
            // rather than adding a second one.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        }
    }
}
