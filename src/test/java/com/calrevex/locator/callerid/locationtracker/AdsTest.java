/*
 * Exercises the native-ad code shared by many screens: the exit dialog MainActivity shows on back,
 * the AdLoadCallback that caches a loaded ad in the static AdManager.nativeAd and fills a screen's
 * slot, and each screen's own binder for the ad's media. Ads are fake NativeAd objects built by
 * ad(), so nothing is fetched. AdManager keeps its state in static fields, so clearAdState resets
 * them before every test.
 */
package com.calrevex.locator.callerid.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.Activity.Activity_caller_five;
import com.calrevex.locator.callerid.locationtracker.BankInfo.CheckBank_Balance_Activity_five;
import com.calrevex.locator.callerid.locationtracker.DeviceInfo.Activity_Device_info_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.FindAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.MobileTool.Activity_System_usage_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.Live_Location_Activity_five;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdFragment;
import ads.AdManager;
import ads.loader.AdLoadCallback;
import app.bank.AdController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void clearAdState() {
        // The static cache survives between tests in the same process, and clearing it keeps one
        // test's ad from filling another test's slot.
        AdManager.nativeAd = null;
        AdManager.configLoaded = false;
    }

    /**
     * One shared instance, so bindings can be checked by identity with assertSame rather than by
     * contents.
     */
    static final MediaContent MEDIA = new MediaContent() { };

    /**
     * Returns an ad with the given headline, a fixed body and call to action, no icon, and the
     * shared MEDIA. Tests tell ads apart by headline, and every binder runs without an icon.
     */
    static NativeAd ad(final String headline) {
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return "body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return MEDIA; }
        };
    }

    @Test
    public void backOnMainScreenShowsExitDialogWhoseLeaveButtonFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exit dialog is added as a fragment, so the looper must idle before the fragment
        // manager can find it under the tag.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AdFragment dialog = (AdFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        assertTrue(dialog.requireDialog().isShowing());
        // Showing the dialog alone must not end the activity; only the confirm button does.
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
        // Cancel closes the dialog, so the ad below arrives afterwards, as a slow load would.
        dialog.requireDialog().findViewById(R.id.exit_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd ad = ad("Late");
        // Delivers the ad through the callback straight to the already closed dialog, the order a
        // late load produces.
        new AdLoadCallback(dialog, dialog.nativeContainer).onNativeAdLoaded(ad);
        assertSame(ad, AdManager.nativeAd);
        // The ad is still cached for later use, but the closed dialog is not marked as having
        // shown it.
        assertFalse(dialog.adLoaded);
    }

    @Test
    public void resumeWithNoAdLeavesTheSlotEmpty() {
        Number_Locater screen = Robolectric.buildActivity(Number_Locater.class).setup().get();
        // Idling runs pending resume work, and with AdManager cleared there is no ad to place.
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
        // The callback renders into the given slot, caches the ad in AdManager and sets the host
        // screen's isNativeAdLoaded flag. Finding "Best app" in the slot's headline shows the
        // layout was filled.
        new AdLoadCallback(screen, slot).onNativeAdLoaded(ad);
        assertEquals("Best app", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertSame(ad, AdManager.nativeAd);
        assertTrue(screen.isNativeAdLoaded);
    }

    /**
     * Lets each screen's binder, whether static or instance method, be passed as a method
     * reference of one shape.
     */
    interface Populate<T> {
        void populate(T screen, NativeAd ad, NativeAdView adView);
    }

    /** Binds an ad with media into the screen's own layout through the screen's own binder. */
    static <T extends Activity> void assertMediaShown(Class<T> screen, int layout, Populate<T> binder) {
        // Only create runs, so the binder works on the screen's inflated layout without any start
        // or resume work.
        T host = Robolectric.buildActivity(screen).create().get();
        // Inflated with no parent, the ad view stays detached and is only read back after binding.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(host).inflate(layout, null);
        binder.populate(host, ad("Media"), adView);
        // The screen's class name is the failure message, naming the binder whose media view did
        // not receive MEDIA.
        assertSame(screen.getSimpleName(), MEDIA, adView.getMediaView().mediaContent);
    }

    @Test
    public void eachScreenHandsTheAdsMediaToItsMediaView() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperatorName("");
        assertMediaShown(MainActivity.class, R.layout.native_big, MainActivity::populateNativeAd);
        // The shared AdController binder, with MainActivity used only as the host for inflation.
        assertMediaShown(MainActivity.class, R.layout.native_big, (main, ad, adView) -> new AdController().populateNativeAd(ad, adView));
        assertMediaShown(Mobile_Tools.class, R.layout.native_big, Mobile_Tools::populateNativeAdView);
        // Each screen is checked against the layout given beside it, either the banner layout or
        // the big one.
        assertMediaShown(Number_Locater.class, R.layout.google_native_banner, Number_Locater::populateNativeAdView);
        assertMediaShown(Activity_System_usage_five.class, R.layout.google_native_banner, Activity_System_usage_five::populateNativeAdView);
        assertMediaShown(Activity_caller_five.class, R.layout.google_native_banner, Activity_caller_five::populateNativeAd);
        assertMediaShown(Live_Location_Activity_five.class, R.layout.native_big, Live_Location_Activity_five::populateNativeAd);
        assertMediaShown(CheckBank_Balance_Activity_five.class, R.layout.native_big, CheckBank_Balance_Activity_five::populateNativeAd);
        assertMediaShown(Activity_Device_info_five.class, R.layout.google_native_banner, Activity_Device_info_five::populateNativeAd);
        assertMediaShown(CompassActivity_five.class, R.layout.google_native_banner, CompassActivity_five::populateNativeAd);
        assertMediaShown(FindAddressActivity_five.class, R.layout.google_native_banner, FindAddressActivity_five::populateNativeAd);
    }
}
