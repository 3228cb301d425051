package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.MobileTool.Activity_System_usage_five;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdFragment;
import ads.AdManager;
import ads.loader.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void clearAdState() {
        AdManager.nativeAd = null;
        AdManager.configLoaded = false;
    }

    static NativeAd ad(final String headline) {
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return "body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return null; }
        };
    }

    @Test
    public void backOnMainScreenShowsExitDialogWhoseLeaveButtonFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AdFragment dialog = (AdFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        assertTrue(dialog.requireDialog().isShowing());
        assertFalse(main.isFinishing());
        dialog.requireDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adArrivingAfterTheExitDialogClosedStaysCached() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AdFragment dialog = (AdFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        dialog.requireDialog().findViewById(R.id.exit_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd ad = ad("Late");
        new AdLoadCallback(dialog, dialog.nativeContainer).onNativeAdLoaded(ad);
        assertSame(ad, AdManager.nativeAd);
        assertFalse(dialog.adLoaded);
    }

    @Test
    public void resumeWithNoAdLeavesTheSlotEmpty() {
        Number_Locater screen = Robolectric.buildActivity(Number_Locater.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout slot = screen.findViewById(R.id.native_banner);
        assertEquals(0, slot.getChildCount());
        assertFalse(screen.nativeAdShown);
    }

    @Test
    public void loadedNativeAdFillsTheSlotAndSetsTheScreensFlag() {
        Activity_System_usage_five screen = Robolectric.buildActivity(Activity_System_usage_five.class).setup().get();
        RelativeLayout slot = screen.findViewById(R.id.native_banner);
        NativeAd ad = ad("Best app");
        new AdLoadCallback(screen, slot).onNativeAdLoaded(ad);
        assertEquals("Best app", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertSame(ad, AdManager.nativeAd);
        assertTrue(screen.isNativeAdLoaded);
    }
}
