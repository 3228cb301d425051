package com.calrevex.locator.callerid.locationtracker.Siminfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
 * One operator's codes (extras "name" and "titles"); a tap opens the dialer with that code.
 */
public class Sim_Activity_five extends AppCompatActivity {
    public static final int requestCode = 0;
    public String[] titles;
    public boolean adLoaded = false;
    public boolean paused = false;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_activity_five);
        adLoaded = false;
        ((TextView) findViewById(R.id.sim_title)).setText(getIntent().getStringExtra("name"));
        titles = getIntent().getStringArrayExtra("titles");
        ListView listView = findViewById(R.id.code_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.sim_code_row_five, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Each entry ends with its code after the last space, e.g. "Balance: *123#".
            String code = titles[position].substring(titles[position].lastIndexOf(' ') + 1);
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code))));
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
        // The resume right after a pause keeps the ad slot as it is.
        if (paused) {
            paused = false;
            return;
        }
        RelativeLayout nativeBigContainer = findViewById(R.id.native_big);
        if (!adLoaded && AdManager.nativeAd == null) {
            // AdLoadCallback fills the container when the ad arrives.
            AdLoader loader = new AdLoader.Builder(this, AdManager.nativeId)
                    .forNativeAd(new AdLoadCallback(this, nativeBigContainer))
                    .withAdListener(new NativeAdListener(this)).build();
            AdLoaderHelper.load(loader);
        } else {
            View adView = LayoutInflater.from(this).inflate(R.layout.native_big, null);
            if (AdManager.nativeAd != null) {
                populateNativeAd(AdManager.nativeAd, adView.findViewById(R.id.ad_view));
            }
            nativeBigContainer.removeAllViews();
            nativeBigContainer.addView(adView);
            if (!adLoaded) {
                AdManager.onNativeAdShown(this);
                adLoaded = true;
            }
        }
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
