/*
 * Hosts the mobile tools menu. Two image buttons each play a press animation and hand an Intent
 * for their tool screen to AdManager.startActivityWithAd, and the back arrow goes through the same
 * onBackPressed as the system back key. onResume fills the ad slot using state shared through
 * AdManager's static fields (nativeAd, mediumRectangleLoaded, mediumRectangleAdView) together with
 * this activity's nativeAdShown and paused flags, which onCreate and onPause set. A loaded banner
 * is kept in AdManager and reattached on later resumes, not requested again.
 */
package com.calrevex.locator.callerid.locationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.DeviceInfo.Activity_Device_info_five;
import com.calrevex.locator.callerid.locationtracker.MobileTool.Activity_System_usage_five;

import ads.loader.AdLoadCallback;


import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import loader.AdLoaderHelper;

import app.bank.AdRequestFactory;

import java.util.Objects;

import app.bank.CheckBankAdListener;
import ads.NativeAdListener;

/**
 * Screen that shows the mobile tool shortcuts and one ad slot, which is either a native ad or a
 * banner depending on AdManager.mediumRectangleId.
 */
public class Mobile_Tools extends AppCompatActivity {
    /**
     * Set once a cached native ad has been put into the slot here. After that, a resume only
     * rebuilds the view from AdManager.nativeAd and does not call AdManager.onNativeAdShown again.
     */
    public boolean nativeAdShown = false;
    /**
     * Set by onPause and cleared by the next onResume, which then skips all native ad work. So
     * after onCreate the first onResume fills the native slot, and every later pause-and-resume
     * leaves the slot as it is.
     */
    public boolean paused = false;


    public static final int DEFAULT_CODE = 0 ;
    public ImageView deviceInfoButton, systemUsageButton;

    @Override
    public void onBackPressed()
    {
        AdManager.handleBackPress(this);

        // Counted after AdManager.handleBackPress runs, so that call still sees the count from
        // before this press.
        AdManager.backPressCount++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_tools);



        nativeAdShown = false;
        deviceInfoButton=findViewById(R.id.device_info);
        systemUsageButton=findViewById(R.id.system_usage);

        ImageView back_btn=findViewById(R.id.mt_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deviceInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is not started directly. It goes to AdManager.startActivityWithAd
                // with the text "Loading...", so whatever happens before the tool screen opens is
                // decided there.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                deviceInfoButton.startAnimation(animation);

                Intent intent = new Intent(Mobile_Tools.this, Activity_Device_info_five.class);

                AdManager.startActivityWithAd(Mobile_Tools.this, intent, "Loading...");
            }
        });

        systemUsageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press);
                systemUsageButton.startAnimation(animation);

                Intent intent = new Intent(Mobile_Tools.this, Activity_System_usage_five.class);

                AdManager.startActivityWithAd(Mobile_Tools.this, intent, "Loading...");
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
        // Without a banner ad unit id the big native ad is shown instead.
        if (AdManager.mediumRectangleId.equals("")) {
            RelativeLayout nativeBigContainer = findViewById(R.id.native_big);
            if (!paused) {
                if (!nativeAdShown) {
                    // With no cached native ad, a new request is built from AdManager.nativeId and
                    // the slot container is handed to AdLoadCallback. Filling the slot is left to
                    // that callback, and nativeAdShown is not set here.
                    if (AdManager.nativeAd == null) {


                        AdLoader.Builder builder = new AdLoader.Builder(this, AdManager.nativeId);

                        builder.forNativeAd(new AdLoadCallback(Mobile_Tools.this, nativeBigContainer))
                                .withAdListener(new NativeAdListener(this));

                        AdLoader loader = builder.build();
                        AdLoaderHelper.load(loader);

                    } else {
                        // A cached ad is shown at once. The native_big layout is inflated with no
                        // parent, filled, and swapped into the container, then
                        // AdManager.onNativeAdShown is called and the flag set, so this happens
                        // once per activity instance.
                        final LayoutInflater inflater2 = LayoutInflater.from(this);
                        View adView = inflater2.inflate(R.layout.native_big, null);

                        NativeAdView adView2 = (adView.findViewById(R.id.ad_view));
                        if (AdManager.nativeAd != null) {
                            populateNativeAdView(AdManager.nativeAd, adView2);
                        }
                        nativeBigContainer.removeAllViews();
                        nativeBigContainer.addView(adView);
                        AdManager.onNativeAdShown(this);
                        nativeAdShown = true;
                    }

                } else {
                    // The ad was already shown. A fresh view is inflated and filled from whatever
                    // AdManager.nativeAd holds now; if that is null, the unfilled layout still
                    // replaces the slot contents.
                    LayoutInflater inflater2 = LayoutInflater.from(this);
                    View adView = inflater2.inflate(R.layout.native_big, null);
                    NativeAdView adView2 = (adView.findViewById(R.id.ad_view));
                    if (AdManager.nativeAd != null) {
                        populateNativeAdView(AdManager.nativeAd, adView2);
                    }
                    nativeBigContainer.removeAllViews();
                    nativeBigContainer.addView(adView);
                }


            } else {
                // This only clears the flag, so the slot stays untouched on this resume; the next
                // onPause sets it again.
                paused = false;
            }
        } else {
            RelativeLayout bannerLL = findViewById(R.id.mediumractad);
            // While no banner has loaded, every resume creates a new AdView. It is sized
            // MEDIUM_RECTANGLE and put in the container before loadAd runs, and
            // CheckBankAdListener is attached after the request starts.
            if (!AdManager.mediumRectangleLoaded) {
                AdManager.mediumRectangleAdView=new AdView(this);
                AdRequest adRequest =(AdRequestFactory.buildAdRequest(AdManager.mediumRectangleAdView,AdManager.mediumRectangleId));
                AdManager.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // A banner of an earlier resume that did not load is replaced, not stacked.
                bannerLL.removeAllViews();
                bannerLL.addView(AdManager.mediumRectangleAdView);
                AdManager.mediumRectangleAdView.loadAd(adRequest);
                AdManager.mediumRectangleAdView.setAdListener(new CheckBankAdListener(this));
            } else {
                if (AdManager.mediumRectangleAdView != null) {
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise. So the shared banner is first detached from wherever it was last
                    // placed.
                    if (AdManager.mediumRectangleAdView.getParent() != null) {
                        ((ViewGroup) AdManager.mediumRectangleAdView.getParent()).removeView(AdManager.mediumRectangleAdView);
                    }
                    bannerLL.addView(AdManager.mediumRectangleAdView);
                }
            }
        }
    }



    /**
     * Binds a loaded native ad to an inflated NativeAdView. Each asset view is registered with the
     * NativeAdView and given its text or image, and setNativeAd runs last so the ad is linked to
     * views already registered. Any of the three text ids missing from the layout makes
     * requireNonNull throw NullPointerException.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            // Throws NullPointerException when the ad has no media content, before setMediaContent
            // is reached; the returned value is not used.
            Objects.requireNonNull(nativeAd.getMediaContent());
            mediaView.setMediaContent(nativeAd.getMediaContent());

        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        ((TextView) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());


        // An ad without an icon hides the icon view with GONE so it takes no space; otherwise the
        // icon's drawable is shown.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }
}
