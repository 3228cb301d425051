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
 * List of Indian city dialling (STD) codes, with the native ad slot below it.
 */
public class STDCodesList_Acvtivity_five extends AppCompatActivity {
    public static String[] stdCodes = {
            "Delhi - 011", "Mumbai - 022", "Kolkata - 033", "Chennai - 044", "Bengaluru - 080",
            "Hyderabad - 040", "Ahmedabad - 079", "Pune - 020", "Jaipur - 0141", "Lucknow - 0522",
            "Surat - 0261", "Kanpur - 0512", "Nagpur - 0712", "Patna - 0612", "Bhopal - 0755",
            "Chandigarh - 0172", "Indore - 0731", "Kochi - 0484", "Thiruvananthapuram - 0471",
            "Guwahati - 0361", "Bhubaneswar - 0674", "Coimbatore - 0422", "Vadodara - 0265",
            "Varanasi - 0542", "Amritsar - 0183", "Agra - 0562"
    };
    public boolean adLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nl_codes_list);
        setTitle(R.string.nl_std_codes);
        ((ListView) findViewById(R.id.codes_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stdCodes));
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
