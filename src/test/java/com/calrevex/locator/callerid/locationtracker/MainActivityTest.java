/*
 * Tests the home screen: its nine tiles, the location-permission path from a tile, the dialog
 * shown when GPS is off, the offline dialog that stays until a network appears, and the update
 * dialog when a newer store version is known. Permissions, GPS state and connectivity are set
 * through Robolectric shadows before launch. The update state lives in the static
 * AppUpdaterUtils.storeLatest, which tearDown clears.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.objects.Update;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order is coarse then fine, matching the array the screen requests, because
     * assertArrayEquals compares position by position.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The field is static and shared across tests; resetting it keeps an update set in one
        // test from showing dialogs in the next.
        AppUpdaterUtils.storeLatest = null;
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idles the looper so dialogs and work posted during launch have run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsNineTiles() {
        MainActivity activity = launch();
        int[] tiles = {R.id.number_locator, R.id.location_info, R.id.mobile_tools, R.id.bank_info, R.id.simcard_info,
                R.id.traffic_finder, R.id.nearby_me, R.id.setting, R.id.more_apps};
        for (int id : tiles) {
            ImageView tile = activity.findViewById(id);
            // isShown also requires every parent to be visible, and the drawable check proves an
            // image was set.
            assertTrue(tile.isShown());
            assertNotNull(tile.getDrawable());
        }
    }

    @Test
    public void locationTileAsksForPermissionAndOpensItsScreenOnGrant() {
        MainActivity activity = launch();
        activity.findViewById(R.id.number_locator).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(LOCATION, request.requestedPermissions);
        // Pops the permission screen's intent, so the next call returns the screen opened after
        // the grant.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        // The grant is recorded in the shadow too, so any later permission check agrees with the
        // results passed below.
        shadowOf(app).grantPermissions(LOCATION);
        // Results 0 mean granted for both, in the order requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Number_Locater.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsOffShowsDialogWhoseYesOpensLocationSettings() {
        shadowOf(app).grantPermissions(LOCATION);
        // With permissions granted but GPS off, the location tile must ask about GPS instead of
        // opening its screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = launch();
        activity.findViewById(R.id.location_info).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the system's location source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineDialogStaysUntilNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline at launch, so the dialog opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        Dialog dialog = activity.internetDialog;
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.img_views).performClick();
        // Still offline, so the retry tap must leave the dialog up.
        assertTrue(dialog.isShowing());

        // A connected Wi-Fi network: the next tap finds it, and the dialog is dismissed once the
        // looper idles.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.img_views).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerStoreVersionShowsUpdateDialogThatOpensTheStore() {
        // A store version of "2.0", newer than the app's, so launch shows the update dialog.
        AppUpdaterUtils.storeLatest = new Update("2.0", 2);
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // The dialog closes once the store link has been opened.
        assertFalse(dialog.isShowing());
    }
}
