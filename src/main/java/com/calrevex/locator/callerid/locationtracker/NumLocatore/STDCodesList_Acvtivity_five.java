/*
 * Shows a fixed list of Indian city dialling codes in a ListView and fills a native ad slot below
 * it. onCreate binds the static stdCodes array through a one-line-per-item ArrayAdapter. onResume
 * asks AdManager to show the native ad in the native_big slot, passing adLoaded in and keeping the
 * returned value. populateNativeAd hands a loaded ad to AdManager for binding.
 */
package com.calrevex.locator.callerid.locationtracker.NumLocatore;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;
import ads.loader.AdLoadCallback;

/**
 * List of Indian city dialling (STD) codes, with the native ad slot below it.
 */
public class STDCodesList_Acvtivity_five extends AppCompatActivity {
    /**
     * Rows appear in this order and exactly as written, as "City - code".
     */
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
        RelativeLayout slot = findViewById(R.id.native_big);
        // The returned flag is written back into adLoaded, so the next call gets the latest value.
        // onResume runs on every return to the screen, so this repeats each time.
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.native_big, adLoaded, new AdLoadCallback(this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
