/*
 * Handles a tap on one place row by opening a map search for that place's name around the
 * activity's coordinates. It reads the name from the adapter's visible list at the position fixed
 * when the row was bound. It takes latitude, longitude and the activity from the adapter's
 * listener, which must be a PlaceNotFound_Activity. If no app accepts the package-bound intent, it
 * shows a short toast instead.
 */
package com.calrevex.locator.callerid.locationtracker.Nearby_Me;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calrevex.locator.callerid.locationtracker.R;

import java.util.Objects;

public class PlaceClickListener implements View.OnClickListener {

    public final int position;
    public final PlaceAdapter adapter;

    public PlaceClickListener(PlaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if(adapter.itemListener != null)
        {
            // Reads adapter.places, the filtered list, so position indexes the rows currently
            // shown.
            String placeName = adapter.places.get(position).name;

            PlaceNotFound_Activity placesActivity = (PlaceNotFound_Activity) adapter.itemListener;
            Objects.requireNonNull(placesActivity);

            Intent intent = null;

            try
            {
                // Search the selected place in Google Maps.
                String uri = "geo:" + placesActivity.latitude + "," + placesActivity.longitude + "?q=" + placeName;

                // The URI has the form geo:lat,lng?q=name; with 0.0, 0.0 and Cafe it reads
                // geo:0.0,0.0?q=Cafe.
                intent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse( uri ) );
                // Bound to one package, the intent gets no chooser. If that package is not
                // installed, startActivity throws ActivityNotFoundException, which the catch below
                // handles.
                intent.setPackage( "com.google.android.apps.maps" );

                placesActivity.startActivity( intent );
            }
            catch (ActivityNotFoundException e)
            {
                try
                {
                    // Without the maps app, ask the user to install it.
                    e.printStackTrace();
                    showInstallMapsToast(placesActivity.activity);

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    showInstallMapsToast(placesActivity.activity);
                }
            }
            }
         }

    /**
     * Uses the activity field, which PlaceNotFound_Activity sets in onCreate.
     */
    private void showInstallMapsToast(Activity activity) {
        Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
    }
    }
