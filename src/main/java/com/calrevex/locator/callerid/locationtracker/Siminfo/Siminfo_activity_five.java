package com.calrevex.locator.callerid.locationtracker.Siminfo;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calrevex.locator.callerid.locationtracker.Model.Sim_modal_five;
import com.calrevex.locator.callerid.locationtracker.R;

import java.util.ArrayList;

import ads.AdManager;
import ads.NativeAdListener;
import ads.loader.AdLoadCallback;
import loader.AdLoaderHelper;

/**
 * List of SIM operators from res/values/sim.xml; a tap opens that operator's codes.
 */
public class Siminfo_activity_five extends AppCompatActivity {
    // Operator names, in list order.
    public static String[] simCodes;
    public ArrayList<Sim_modal_five> operators;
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
        setContentView(R.layout.siminfo_activity_five);
        adLoaded = false;

        simCodes = getResources().getStringArray(R.array.sim_operators);
        TypedArray images = getResources().obtainTypedArray(R.array.sim_images);
        TypedArray codeLists = getResources().obtainTypedArray(R.array.sim_code_lists);
        operators = new ArrayList<>();
        for (int i = 0; i < simCodes.length; i++) {
            Sim_modal_five sim = new Sim_modal_five();
            sim.setName(simCodes[i]);
            sim.setImage(images.getResourceId(i, 0));
            sim.setTitles(getResources().getStringArray(codeLists.getResourceId(i, 0)));
            operators.add(sim);
        }
        images.recycle();
        codeLists.recycle();

        ListView listView = findViewById(R.id.sim_list);
        listView.setAdapter(new ArrayAdapter<Sim_modal_five>(this, R.layout.sim_row_five, operators) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.sim_row_five, parent, false);
                ((ImageView) row.findViewById(R.id.sim_image)).setImageResource(getItem(position).getImage());
                ((TextView) row.findViewById(R.id.sim_name)).setText(getItem(position).getName());
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Siminfo_activity_five.this, Sim_Activity_five.class);
            intent.putExtra("name", operators.get(position).getName());
            intent.putExtra("titles", operators.get(position).getTitles());
            AdManager.startActivityWithAd(Siminfo_activity_five.this, intent, "Loading...");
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
