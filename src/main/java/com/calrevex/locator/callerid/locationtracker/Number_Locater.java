/*
 * Hosts the number locator menu. Four image buttons each animate on press and pass an Intent for
 * their screen to AdManager.startActivityWithAd, and the back arrow reuses onBackPressed. The
 * single ad slot is the R.id.native_banner container, filled with a native ad in the
 * google_native_banner layout. onResume uses the paused and nativeAdShown flags and
 * AdManager.nativeAd to decide whether to request a new ad, show the cached one, or rebuild the
 * view, and onPause sets paused.
 */
package com.calrevex.locator.callerid.locationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.Activity.Activity_caller_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.ISDCodesList_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.Live_Location_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.STDCodesList_Acvtivity_five;

import ads.loader.AdLoadCallback;


import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import loader.AdLoaderHelper;

import ads.NativeAdListener;


public class Number_Locater extends AppCompatActivity {
    /**
     * Becomes true once the cached AdManager.nativeAd has been placed here and reported through
     * AdManager.onNativeAdShown; it keeps that report from repeating.
     */
    public boolean nativeAdShown = false;
    /**
     * True between onPause and the following onResume, which consumes it and skips the ad work.
     */
    public boolean paused = false;

    public static final int DEFAULT_CODE = 0;
    public ImageView numberLocationButton, locationButton, stdCodesButton, isdCodesButton;
    /**
     * Looked up once in onCreate and reused by onResume as the native ad slot, so onCreate must
     * run before onResume, which the activity lifecycle ensures.
     */
    public RelativeLayout bannerContainer;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);

        // The counter goes up only after handleBackPress returns, so that handling works with the
        // value from before this press.
        AdManager.backPressCount++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_locater);

        nativeAdShown = false;

        bannerContainer = findViewById(R.id.native_banner);
        numberLocationButton = findViewById(R.id.number_location);
        locationButton = findViewById(R.id.location);
        stdCodesButton = findViewById(R.id.std_codes);
        isdCodesButton = findViewById(R.id.isd_codes);

        ImageView back_btn = findViewById(R.id.nl_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




        numberLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four buttons follows the same steps: start the press animation on
                // itself, then let AdManager open the target screen with "Loading..." as its text.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                numberLocationButton.startAnimation(animation);

                Intent intent = new Intent(Number_Locater.this, Activity_caller_five.class);

                AdManager.startActivityWithAd(Number_Locater.this, intent, "Loading...");
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                locationButton.startAnimation(animation);

                Intent intent = new Intent(Number_Locater.this, Live_Location_Activity_five.class);

                AdManager.startActivityWithAd(Number_Locater.this, intent, "Loading...");

            }
        });
        stdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                stdCodesButton.startAnimation(animation);

                Intent intent = new Intent(Number_Locater.this, STDCodesList_Acvtivity_five.class);

                AdManager.startActivityWithAd(Number_Locater.this, intent, "Loading...");
            }
        });
        isdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                isdCodesButton.startAnimation(animation);

                Intent intent = new Intent(Number_Locater.this, ISDCodesList_Activity_five.class);

                AdManager.startActivityWithAd(Number_Locater.this, intent, "Loading...");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume that follows onPause takes the else branch and only clears the flag. Ad work
        // therefore runs on the first resume after onCreate and on no resume that comes after a
        // pause.
        if (!paused) {

            RelativeLayout nativeBigContainer = bannerContainer;


            if (!nativeAdShown) {
                // No cached ad yet, so a new one is requested from AdManager.nativeId. The
                // container is given to AdLoadCallback, which is left to place the ad;
                // nativeAdShown stays false.
                if (AdManager.nativeAd == null) {


                    AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeId);

                    builder.forNativeAd(new AdLoadCallback(Number_Locater.this, nativeBigContainer))
                            .withAdListener(new NativeAdListener(this));

                    AdLoader loader = builder.build();
                    AdLoaderHelper.load(loader);

                } else {
                    // The cached ad is bound to a freshly inflated banner layout, which replaces
                    // whatever the container held. The show is then reported once and the flag
                    // set.
                    final LayoutInflater inflater2 = LayoutInflater.from(this);
                    View adView = inflater2.inflate(R.layout.google_native_banner, null);

                    NativeAdView adView2 = (adView.findViewById(R.id.ad_view_banner));
                    if (AdManager.nativeAd != null) {
                        populateNativeAdView(AdManager.nativeAd, adView2);
                    }
                    nativeBigContainer.removeAllViews();
                    nativeBigContainer.addView(adView);
                    AdManager.onNativeAdShown(this);
                    nativeAdShown = true;
                }

            } else {
                // Rebuilds the slot from the current AdManager.nativeAd. If it is null, the
                // unfilled banner layout is still swapped in.
                LayoutInflater inflater2 = LayoutInflater.from(this);
                View adView = inflater2.inflate(R.layout.google_native_banner, null);
                NativeAdView adView2 = (adView.findViewById(R.id.ad_view_banner));
                if (AdManager.nativeAd != null) {
                    populateNativeAdView(AdManager.nativeAd, adView2);
                }
                nativeBigContainer.removeAllViews();
                nativeBigContainer.addView(adView);
            }


        } else {
            paused = false;
        }
    }


    /**
     * Binds media, headline, body and call to action, with no icon and no null checks. A layout
     * lacking one of the three text ids makes the cast-and-setText lines throw
     * NullPointerException.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // getMediaView is null when the layout has no ad_media view, and then media is skipped. A
        // null media content from the ad is passed on unchecked.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView call_to_action = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(call_to_action);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Runs after every asset view is set, so the ad is linked to the views registered above.
        adView.setNativeAd(nativeAd);
    }
}
