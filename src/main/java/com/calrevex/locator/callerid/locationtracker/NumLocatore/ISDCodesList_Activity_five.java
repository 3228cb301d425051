/*
 * Fills a ListView with the fixed isdCodes strings through a one-line ArrayAdapter, and fills the
 * native_big slot on each resume through AdManager.showNativeAd. adLoaded keeps showNativeAd's
 * result between resumes, so the next ad is asked for only the first time the cached one is shown.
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
 * List of country calling (ISD) codes, with the native ad slot below it.
 */
public class ISDCodesList_Activity_five extends AppCompatActivity {
    /**
     * Each entry is displayed exactly as written, country then code. The array is static, so a
     * change to it shows in every later instance.
     */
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
        RelativeLayout slot = findViewById(R.id.native_big);
        // A new instance starts with adLoaded false, so its first resume with a cached ad also
        // asks for the next one.
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.native_big, adLoaded, new AdLoadCallback(this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
