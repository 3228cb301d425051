/*
 * Drives the settings screen under Robolectric, checking the version label, the share button's
 * send intent, and the update row in both of its states. The update state comes from the static
 * AppUpdaterUtils.storeLatest. One test sets it to a newer release before the activity is built,
 * and tearDown clears it so each test starts with no newer version known.
 */
package com.calrevex.locator.callerid.locationtracker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.R;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.objects.Update;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @After
    public void tearDown() {
        // The field is static and outlives the activity, so without this reset a newer version set
        // by one test would make later tests see an update.
        AppUpdaterUtils.storeLatest = null;
    }

    @Test
    public void showsVersionAndSharesTheStoreLink() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.versionn)).getText().toString());

        // Clicking share starts an activity, and getNextStartedActivity pops its intent from the
        // shadow's queue.
        setting.findViewById(R.id.shareapp).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Only the end of the shared text is fixed: the listing link built from the package name,
        // whatever text comes before it.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + setting.getPackageName()));
    }

    @Test
    public void updateRowWithoutUpdateShowsSnackbar() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        // With storeLatest null no update is known, so the new-version label stays hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.textupdate).getVisibility());
        setting.findViewById(R.id.updateapp).performClick();
        // The snackbar is shown through posted main-looper work, so the looper must run before its
        // text view exists.
        shadowOf(Looper.getMainLooper()).idle();

        TextView snackbarText = setting.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(setting.getString(R.string.upadtemsg), snackbarText.getText().toString());
        // Null here proves the no-update path stays on screen instead of opening the store.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void updateRowOpensTheStoreWhenANewerVersionIsOut() {
        // "2.0" with code 2 is newer than the "1.0" the screen shows, so the update label and dot
        // are expected to be visible.
        AppUpdaterUtils.storeLatest = new Update("2.0", 2);
        Setting setting = Robolectric.setupActivity(Setting.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.textupdate).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.imgdot).getVisibility());

        setting.findViewById(R.id.updateapp).performClick();
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());
    }
}
