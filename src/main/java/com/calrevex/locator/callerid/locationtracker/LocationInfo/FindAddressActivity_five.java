/*
 * Turns a typed latitude and longitude into a street address. The get-address button checks that
 * both fields are filled, parses them and runs lookupAddress on a new thread. That method asks
 * Geocoder for one match and posts back to the UI thread either the joined address lines, or an
 * empty text and a toast. The clear button empties both fields and the address text. The native
 * banner is filled only on the first resume after onCreate, from AdManager's cached ad or a fresh
 * load, and later resumes just clear the paused flag.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

import ads.AdManager;

import loader.AdLoaderHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ads.NativeAdListener;

public class FindAddressActivity_five extends AppCompatActivity {
    /**
     * Written by lookupAddress only through runOnUiThread, never directly from the worker thread.
     */
    public TextView addressView;
    public TextView addressButton;
    public EditText latitudeInput;
    public TextView clearButton;
    public EditText longitudeInput;
    public RelativeLayout nativeBanner;
    /**
     * Set once the banner is filled from the cached ad. paused is set by onPause and makes the
     * following onResume skip the banner work.
     */
    public boolean adLoaded=false;
    public boolean paused = false;


    public static final int DEFAULT_VALUE = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address_five);
        adLoaded=false;

        nativeBanner = findViewById(R.id.native_banner);
        ImageView fa_back = findViewById(R.id.fa_back);
        fa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        this.latitudeInput = (EditText) findViewById(R.id.edt_latitude);
        this.longitudeInput = (EditText) findViewById(R.id.edt_logitude);
        this.latitudeInput.setHint("Enter Latitude");
        this.longitudeInput.setHint("Enter Longitude");
        this.addressView = (TextView) findViewById(R.id.tv_address);
        this.addressButton = (TextView) findViewById(R.id.tv_getaddress);
        this.clearButton = (TextView) findViewById(R.id.tv_clear);
        this.addressButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The press animation plays first, whether or not the input is valid.
                FindAddressActivity_five.this.addressButton.startAnimation(AnimationUtils.loadAnimation(FindAddressActivity_five.this.getApplicationContext(), R.anim.press));
                // Only emptiness is checked here; parsing below catches text that is not a number.
                boolean valid = FindAddressActivity_five.this.validate();
                if (valid) {
                    try {
                        // Non-numeric input makes parseDouble throw, which shows the toast below.
                        // The Geocoder blocks, so the lookup runs on its own thread; it reports its
                        // own failures, out-of-range values among them.
                        double latitude = Double.parseDouble(FindAddressActivity_five.this.latitudeInput.getText().toString()), longitude = Double.parseDouble(FindAddressActivity_five.this.longitudeInput.getText().toString());
                        // latitude and longitude are effectively final locals, which lets the
                        // lambda capture them.
                        new Thread(() -> FindAddressActivity_five.lookupAddress(FindAddressActivity_five.this, latitude, longitude)).start();
                        // Shown at once; lookupAddress fills it in, or clears it when it finds
                        // nothing.
                        FindAddressActivity_five.this.addressView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FindAddressActivity_five.this, "Please Enter Valide Latitude or Longitude", Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The address view keeps its visibility and only loses its text.
                FindAddressActivity_five.this.clearButton.startAnimation(AnimationUtils.loadAnimation(FindAddressActivity_five.this.getApplicationContext(), R.anim.press));
                FindAddressActivity_five.this.latitudeInput.setText("");
                FindAddressActivity_five.this.longitudeInput.setText("");
                FindAddressActivity_five.this.addressView.setText("");
            }
        });
    }

    /**
     * Returns the address lines, each followed by a newline, or an empty string on any failure.
     * The same text is also posted to addressView.
     */
    public static String lookupAddress(FindAddressActivity_five activity, double latitude, double longitude) {
        try {
            List<Address> addressList;
            // Asks for at most one result; this call does network or disk work on the calling
            // thread, so the caller runs it off the UI thread.
            addressList = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            String addressText = "";
            // No result goes to the catch: a null list from here, an empty one from get(0).
            if (addressList == null) {
                throw new IOException("No address found");
            }
            Address address = addressList.get(0);
            StringBuilder sb = new StringBuilder();
            // If getMaxAddressLineIndex is 1, the text is "line0\nline1\n". If it is -1 (no
            // lines), the loop does not run and an empty text is shown without the toast.
            for (int index = 0; index <= address.getMaxAddressLineIndex(); index++) {
                sb.append(address.getAddressLine(index));
                sb.append("\n");
            }
            addressText = sb.toString();
            // The view is updated here, on the UI thread, so callers can ignore the returned string.
            activity.runOnUiThread(() -> activity.addressView.setText(sb.toString()));
            return addressText;
        } catch (Exception e) {
            e.printStackTrace();
            // The address of an earlier lookup is cleared, so it is not taken for this one's.
            activity.runOnUiThread(() -> {
                activity.addressView.setText("");
                Toast.makeText(activity, "No address found for these coordinates", Toast.LENGTH_LONG).show();
            });
            return "";
        }
    }

    // Both fields must be non-empty; the longitude is only checked once the latitude is set
    private boolean validate() {
        // A single space passes this check, but parseDouble then throws on it, so the
        // invalid-value toast shows instead.
        if (this.latitudeInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter a Valid Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Clears any error marker on the latitude field once it has text.
        this.latitudeInput.setError(null);
        if (!this.longitudeInput.getText().toString().equalsIgnoreCase("")) {
            return true;
        }
        Toast.makeText(this, "Enter a Valid Value", Toast.LENGTH_SHORT).show();
        return false;
    }
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // AdManager's static clickCount rises after the dispatcher handles back. The fa_back arrow
        // calls this too.
        AdManager.clickCount++;
    }

    public void onPause() {
        super.onPause();
        // The next onResume sees this flag and only resets it.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            RelativeLayout nativeAdLayout = nativeBanner;

            // With no cached ad, a loader fills the container when the ad arrives. Otherwise the
            // cached ad is shown, reported to AdManager and marked as loaded.
            if (!adLoaded) {
                if (AdManager.nativeAd == null) {

                    AdLoader adLoader = new AdLoader.Builder(FindAddressActivity_five.this, AdManager.nativeId)
                            .forNativeAd(new AdLoadCallback(FindAddressActivity_five.this, nativeAdLayout))
                            .withAdListener(new NativeAdListener(FindAddressActivity_five.this))

                            .build();
                    AdLoaderHelper.load(adLoader);

                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                    NativeAdView nativeAdView = view.findViewById(R.id.ad_view_banner);
                    if (AdManager.nativeAd != null) {
                        populateNativeAd(AdManager.nativeAd, nativeAdView);
                    }


                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(view);

                    AdManager.onNativeAdShown(FindAddressActivity_five.this);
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
        } else {
            paused = false;
        }
    }

/**
 * Fills the banner's media, headline, body and call-to-action views from nativeAd, then attaches
 * the ad to adView.
 */
public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
    MediaView mediaView = adView.findViewById(R.id.ad_media);
    adView.setMediaView(mediaView);
    if(adView.getMediaView() != null){
        mediaView.setMediaContent(nativeAd.getMediaContent());
    }
    TextView headlineTxtView = adView.findViewById(R.id.ad_headline);
    TextView bodyTxtView = adView.findViewById(R.id.ad_body);
    TextView adBtn = adView.findViewById(R.id.ad_call_to_action);
    adView.setHeadlineView(headlineTxtView);
    adView.setBodyView(bodyTxtView);
    adView.setCallToActionView(adBtn);


    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

    // Attached last, so adView already has every asset view when it takes the ad.
    adView.setNativeAd(nativeAd);


}

}
