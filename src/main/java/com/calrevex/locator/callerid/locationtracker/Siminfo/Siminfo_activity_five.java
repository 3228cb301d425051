/*
 * Builds the SIM operator list from three parallel resource arrays and opens the codes screen for
 * the tapped operator. onCreate reads names, images and per-operator code-list references, pairs
 * them by index into Sim_modal_five objects, and binds them with an adapter that shows each
 * operator's image and name. A tap sends that operator's name and titles to Sim_Activity_five
 * through AdManager.startActivityWithAd. Back presses and the native ad slot also go through
 * AdManager.
 */
package com.calrevex.locator.callerid.locationtracker.Siminfo;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.Model.Sim_modal_five;
import com.calrevex.locator.callerid.locationtracker.R;

import java.util.ArrayList;

import ads.AdManager;
import ads.loader.AdLoadCallback;

/**
 * List of SIM operators from res/values/sim.xml; a tap opens that operator's codes.
 */
public class Siminfo_activity_five extends AppCompatActivity {
    // Operator names, in list order.
    public static String[] simCodes;
    /**
     * Holds one entry per operator, in sim_operators order. List positions index straight into it.
     */
    public ArrayList<Sim_modal_five> operators;
    public boolean adLoaded = false;

    @Override
    public void onBackPressed() {
        // Back is handed to AdManager without calling super, then the shared counter is raised.
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siminfo_activity_five);
        adLoaded = false;

        // The static array is overwritten on each onCreate. Its length sets the row count.
        // sim_images and sim_code_lists are read at the same index i, so all three arrays must
        // stay in the same order.
        simCodes = getResources().getStringArray(R.array.sim_operators);
        TypedArray images = getResources().obtainTypedArray(R.array.sim_images);
        TypedArray codeLists = getResources().obtainTypedArray(R.array.sim_code_lists);
        operators = new ArrayList<>();
        for (int i = 0; i < simCodes.length; i++) {
            Sim_modal_five sim = new Sim_modal_five();
            sim.setName(simCodes[i]);
            // getResourceId returns the default 0 when the entry at i is not a resource reference.
            sim.setImage(images.getResourceId(i, 0));
            // Each sim_code_lists entry refers to another string array, which becomes that
            // operator's titles. A 0 id here makes getStringArray throw
            // Resources.NotFoundException.
            sim.setTitles(getResources().getStringArray(codeLists.getResourceId(i, 0)));
            operators.add(sim);
        }
        // TypedArrays must be recycled once read. Neither one is used after the loop.
        images.recycle();
        codeLists.recycle();

        ListView listView = findViewById(R.id.sim_list);
        // The layout id goes to the superclass, but getView below builds every row itself.
        listView.setAdapter(new ArrayAdapter<Sim_modal_five>(this, R.layout.sim_row_five, operators) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the row the ListView offers and inflates only when there is none. Both
                // views are then reset from getItem(position), so a reused row never keeps another
                // operator's image or name.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.sim_row_five, parent, false);
                ((ImageView) row.findViewById(R.id.sim_image)).setImageResource(getItem(position).getImage());
                ((TextView) row.findViewById(R.id.sim_name)).setText(getItem(position).getName());
                return row;
            }
        });
        // position indexes operators directly, since the adapter was built from that list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Siminfo_activity_five.this, Sim_Activity_five.class);
            intent.putExtra("name", operators.get(position).getName());
            // Sim_Activity_five reads the "name" and "titles" keys, so renaming a key here must be
            // matched there.
            intent.putExtra("titles", operators.get(position).getTitles());
            // The launch goes through AdManager with the "Loading..." text rather than a direct
            // startActivity.
            AdManager.startActivityWithAd(Siminfo_activity_five.this, intent, "Loading...");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout slot = findViewById(R.id.native_big);
        // adLoaded is reset to false in onCreate and updated from AdManager's return value on each
        // resume.
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.native_big, adLoaded, new AdLoadCallback(this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
