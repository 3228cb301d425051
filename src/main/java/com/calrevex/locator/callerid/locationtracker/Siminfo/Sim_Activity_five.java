/*
 * Shows one operator's codes, passed in through the Intent, and opens the phone dialer with the
 * tapped code filled in. The title comes from the "name" extra and the rows from the "titles"
 * string array. That array is kept in titles so the click handler can read the tapped entry by
 * position. Back presses go to AdManager, and onResume refreshes the native ad slot.
 */
package com.calrevex.locator.callerid.locationtracker.Siminfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;
import ads.loader.AdLoadCallback;

/**
 * One operator's codes (extras "name" and "titles"); a tap opens the dialer with that code.
 */
public class Sim_Activity_five extends AppCompatActivity {
    public String[] titles;
    public boolean adLoaded = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends on
        // handleBackPress. The shared backPressCount is raised after that call.
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_activity_five);
        adLoaded = false;
        ((TextView) findViewById(R.id.sim_title)).setText(getIntent().getStringExtra("name"));
        // Kept in a field because the click listener indexes it by row position.
        titles = getIntent().getStringArrayExtra("titles");
        ListView listView = findViewById(R.id.code_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.sim_code_row_five, titles));
        // position indexes titles directly, which holds because the adapter was built from this
        // same array. An entry with no space gives lastIndexOf -1, so the whole entry becomes the
        // code.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Each entry ends with its code after the last space, e.g. "Balance: *123#".
            String code = titles[position].substring(titles[position].lastIndexOf(' ') + 1);
            // Uri.encode turns # into %23, so "*123#" becomes "tel:*123%23". Left raw, the # would
            // start a URI fragment and cut it off the number.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code))));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout slot = findViewById(R.id.native_big);
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.native_big, adLoaded, new AdLoadCallback(this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
