package com.calrevex.locator.callerid.locationtracker.NumLocatore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;
import ads.NativeAdListener;
import ads.loader.AdLoadCallback;
import loader.AdLoaderHelper;

/**
 * List of country calling (ISD) codes, with the native ad slot below it.
 */
public class ISDCodesList_Activity_five extends AppCompatActivity {
    public static String[] isdCodes = {
            "India - +91", "United States - +1", "Canada - +1", "United Kingdom - +44",
            "Australia - +61", "New Zealand - +64", "China - +86", "Japan - +81", "Germany - +49",
            "France - +33", "Italy - +39", "Russia - +7", "Brazil - +55", "South Africa - +27",
            "Pakistan - +92", "Bangladesh - +880", "Nepal - +977", "Sri Lanka - +94",
            "United Arab Emirates - +971", "Saudi Arabia - +966", "Qatar - +974", "Kuwait - +965",
            "Oman - +968", "Singapore - +65", "Malaysia - +60"
    };
    public boolean adLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nl_codes_list);
        setTitle(R.string.nl_isd_codes);
        ((ListView) findViewById(R.id.codes_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, isdCodes));
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout adSlot = findViewById(R.id.native_big);
        // With no cached ad a load starts, and its callback fills the slot and sets adLoaded.
        if (!adLoaded && AdManager.nativeAd == null) {
            AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId)
                    .forNativeAd(new AdLoadCallback(this, adSlot))
                    .withAdListener(new NativeAdListener(this))
                    .build();
            AdLoaderHelper.load(adLoader);
            return;
        }
        if (AdManager.nativeAd != null) {
            View adView = LayoutInflater.from(this).inflate(R.layout.native_big, null);
            populateNativeAd(AdManager.nativeAd, (NativeAdView) adView.findViewById(R.id.ad_view));
            adSlot.removeAllViews();
            adSlot.addView(adView);
        }
        if (!adLoaded) {
            AdManager.onNativeAdShown(this);
            adLoaded = true;
        }
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}
