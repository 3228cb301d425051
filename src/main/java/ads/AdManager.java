package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import java.util.ArrayList;

import app.promo.AdEntry;
import loader.AdLoaderHelper;

/**
 * Holds the ad state every screen shares: the ad unit ids that fetchAdConfig sets, the cached native ad, the
 * shared medium-rectangle AdView, the click and back counters and the promo list.
 */
public class AdManager {
    /**
     * The one native ad that every screen shows. When onNativeAdShown's load returns, the new ad
     * replaces it.
     */
    public static NativeAd nativeAd;

    public static String appOpenId = "";
    public static String appOpenFailId = "";
    public static String appOpenSplashId = "";
    public static String appOpenSplashFailId = "";
    public static String interstitialSplashId = "";
    public static String interstitialId = "";
    public static String interstitialFailId = "";
    public static String nativeId = "";
    public static String nativeFailId = "";
    public static String mediumRectangleId = "";

    public static AdView mediumRectangleAdView;
    public static boolean mediumRectangleLoaded = false;
    public static boolean configLoaded = false;

    public static int adClickCounter = 0;
    public static int adClickInterval = 0;
    public static int backPressCount = 0;
    public static int clickCount = 0;

    public static ArrayList<AdEntry> adList = new ArrayList<>();

    public static String privacyPolicyUrl = "https://www.appservice.example/privacy_policy.html";

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // before isConnected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the next screen. The message is what a screen shows while an ad loads in front of it; no ad is
     * served here, so the screen opens at once.
     */
    public static void startActivityWithAd(Activity activity, Intent intent, String message) {
        activity.startActivity(intent);
    }

    /**
     * Called by a screen right after it shows the cached native ad: asks for the next one, which replaces the
     * cache when it arrives. The shown ad stays cached until then.
     */
    public static void onNativeAdShown(Context context) {
        // A loaded ad only replaces the cache and no screen is told. Each screen picks it up on
        // its next resume.
        AdLoader adLoader = new AdLoader.Builder(context, nativeId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
            }
        }).withAdListener(new NativeAdListener(context)).build();
        AdLoaderHelper.load(adLoader);
    }

    /**
     * The back navigation of the screens that do not handle back themselves: it leaves the screen.
     */
    public static void handleBackPress(ComponentActivity activity) {
        // The dispatcher's fallback runs the platform back, not an override of onBackPressed.
        // Calling this from onBackPressed therefore does not recurse.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * A screen's native ad slot on resume: with no cached ad a load starts and the screen's callback
     * fills the slot; otherwise the cached ad is shown in the given layout (native_big or
     * google_native_banner), and the first time it is shown there the next one is asked for.
     * Returns whether the screen has shown the cached ad.
     */
    public static boolean showNativeAd(Context context, RelativeLayout slot, int layout, boolean shown, NativeAd.OnNativeAdLoadedListener callback) {
        // With no cached ad, a load starts only while this screen has not shown one. Each such
        // resume starts another load, and the flag comes back unchanged.
        if (nativeAd == null) {
            if (!shown) {
                AdLoaderHelper.load(new AdLoader.Builder(context, nativeId).forNativeAd(callback).withAdListener(new NativeAdListener(context)).build());
            }
            return shown;
        }
        View adView = LayoutInflater.from(context).inflate(layout, null);
        // Each layout has its NativeAdView under its own id. Any layout other than native_big is
        // looked up by ad_view_banner.
        bindNativeAd(nativeAd, (NativeAdView) adView.findViewById(layout == R.layout.native_big ? R.id.ad_view : R.id.ad_view_banner));
        // The slot is cleared first, so repeated resumes leave exactly one ad view in it.
        slot.removeAllViews();
        slot.addView(adView);
        // Only the first showing on a screen asks for the next ad. Later resumes redraw the same
        // cached ad.
        if (!shown) {
            onNativeAdShown(context);
        }
        // From now on the caller's flag stays true, so this screen never starts a load of its own
        // again.
        return true;
    }

    /**
     * Registers and fills the asset views of an inflated native ad layout; the icon only where the layout has one.
     * setNativeAd comes last, after every asset view is set.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView adView) {
        // The media view is registered before content is set on it, because getMediaView returns
        // the view registered here.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.getMediaView().setMediaContent(ad.getMediaContent());
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            adView.setIconView(icon);
            // The icon is hidden when the ad has none, so no empty image takes up space.
            icon.setVisibility(ad.getIcon() == null ? View.GONE : View.VISIBLE);
            if (ad.getIcon() != null) {
                icon.setImageDrawable(ad.getIcon().getDrawable());
            }
        }
        adView.setNativeAd(ad);
    }
}
