/*
 * Home screen of the app: a grid of feature icons that open other screens, plus the ad slot shown
 * under them. Four of the icons first need both location permissions and enabled GPS; the others
 * open at once. At creation with a connection it checks for an app update and requests the remote
 * ad config once per process; offline, it shows a blocking dialog and registers NetworkReceiver,
 * which sends the same request once a connection appears. The config response writes ad unit ids
 * into AdManager's static fields and then fills this screen with either a medium rectangle banner
 * or a native ad, and onResume repeats that choice. The paused and nativeAdShown flags, set in
 * onPause, decide whether a native ad is requested, re-rendered or skipped.
 */
package com.calrevex.locator.callerid.locationtracker;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.calrevex.locator.callerid.locationtracker.Activity.Setting;
import com.calrevex.locator.callerid.locationtracker.BankInfo.Activity_BankService_five;
import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;
import com.calrevex.locator.callerid.locationtracker.Nearby_Me.PlaceNotFound_Activity;
import com.calrevex.locator.callerid.locationtracker.Siminfo.Siminfo_activity_five;
import com.calrevex.locator.callerid.locationtracker.Traffic.Traffic_Finder;

import ads.loader.AdLoadCallback;

import ads.AdFragment;
import ads.AdManager;
import ads.StringCrypto;

import loader.AdLoaderHelper;

import app.bank.AdRequestFactory;

import helpers.GpsCancelListener;
import helpers.GpsSettingsListener;
import helpers.GpsUtils;
import helpers.InternetRetryListener;
import helpers.UpdateClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class MainActivity extends AppCompatActivity {
    public ImageView numberLocatorIcon;
    public ImageView locationInfoIcon;
    public ImageView mobileToolsIcon;
    public ImageView bankInfoIcon;
    public ImageView simcardInfoIcon;
    public ImageView trafficFinderIcon;
    public ImageView nearbyMeIcon;
    public ImageView settingIcon;
    public ImageView moreAppsIcon;
    /**
     * Created only when onCreate starts offline; NetworkReceiver dismisses it, and on online
     * starts it stays null with no receiver registered to reach it.
     */
    public Dialog internetDialog;
    public NetworkReceiver networkReceiver;
    public RelativeLayout nativeContainer;
    /**
     * Set by onPause and consumed by the next onResume or config response, which then skips one
     * native load and clears the flag; for example pause then resume gives one skipped load, after
     * which the flag is false again.
     */
    public boolean paused = false;
    /**
     * While true, loadNativeAd only re-renders a cached ad and never requests a new one; it
     * becomes true after a cached ad is placed and on every pause.
     */
    public boolean nativeAdShown = false;
    public static final int UNUSED_INDEX = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        // The update check and the ad config request run only when a connection exists at
        // creation; otherwise the offline branch defers the config request to NetworkReceiver.
        if (AdManager.isNetworkAvailable(this)) {
            final AppUpdaterUtils updateChecker = new AppUpdaterUtils(this);

            updateChecker.withListener(new AppUpdaterUtils.UpdateListener() {
                // A failed update check is ignored; the home screen works without it.
                @Override
                public void onFailed(AppUpdaterError error) {
                }

                @Override
                public void onSuccess(Update update, Boolean available) {
                    // No dialog when the installed version is current.
                    if (!available) {
                        return;
                    }

                    final Dialog dialog = new Dialog(MainActivity.this, R.style.UserDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Cancelable, so back or an outside tap dismisses it and the user stays here;
                    // only the update text view gets a click handler.
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_update);

                    TextView msgTxt = dialog.findViewById(R.id.update);
                    msgTxt.setOnClickListener(new UpdateClickListener(MainActivity.this, dialog));

                    dialog.show();
                }
            });
            updateChecker.start();

            // AdManager.configLoaded is static, so a recreated activity in the same process skips
            // the request; it becomes true only inside fetchAdConfig's response handler.
            if (!AdManager.configLoaded) {
                fetchAdConfig(this);
            }
        } else {
            // Not cancelable: it stays until NetworkReceiver sees a connection and dismisses it,
            // or the retry listener acts. Any exception here is swallowed, so the icons below are
            // still wired.
            try {
                (internetDialog = new Dialog(MainActivity.this, R.style.UserDialog)).setCancelable(false);
                internetDialog.setContentView(R.layout.dialog_internet);

                // Set up the network receiver
                if (!AdManager.isNetworkAvailable(MainActivity.this)) {
                    // The receiver is kept in networkReceiver so onDestroy can unregister it;
                    // connectivity is checked again first because the network may have come up
                    // since this branch was chosen.
                    try {
                        networkReceiver = new NetworkReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        registerReceiver(networkReceiver, intentFilter);
                    } catch (Exception ignored) {}
                }

                // Set up the dialog's button
                ((TextView) internetDialog.findViewById(R.id.img_views))
                        .setOnClickListener(new InternetRetryListener(this, MainActivity.this));

                // Show the dialog if the device does not have internet
                if (!AdManager.isNetworkAvailable(MainActivity.this)) {
                    // Shown only if still offline; if a connection appeared meanwhile the dialog
                    // is built but never shown.
                    internetDialog.show();
                }

                // Set the dialog's window background to a transparent color
                internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception exception) {
            }
        }

        // Each new instance starts allowed to place or request one native ad.
        nativeAdShown = false;

        // Set up the native container and icons
        nativeContainer = findViewById(R.id.native_big);
        numberLocatorIcon = findViewById(R.id.number_locator);
        locationInfoIcon = findViewById(R.id.location_info);
        mobileToolsIcon = findViewById(R.id.mobile_tools);
        bankInfoIcon = findViewById(R.id.bank_info);
        simcardInfoIcon = findViewById(R.id.simcard_info);
        trafficFinderIcon = findViewById(R.id.traffic_finder);
        nearbyMeIcon = findViewById(R.id.nearby_me);
        settingIcon = findViewById(R.id.setting);
        moreAppsIcon = findViewById(R.id.more_apps);

        // Set up click listeners for the icons
        numberLocatorIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Number locator, location info, traffic finder and nearby me share this gate:
                // both location permissions, then GPS, then the screen. The number passed to
                // requestLocationPermission is the one openScreen receives after a grant.
                numberLocatorIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));

                if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission(1);
                } else if (GpsUtils.isGpsEnabled(MainActivity.this)) {
                    openScreen(MainActivity.this, 1);  // GPS is enabled
                } else if (!MainActivity.this.isFinishing()) {
                    // Reached only while the activity is not finishing, so the dialog is never
                    // shown on a closing screen.
                    showGpsDialog(MainActivity.this);  // GPS is not enabled
                }
            }
        });
        locationInfoIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                locationInfoIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));

                if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission(2);
                } else if (GpsUtils.isGpsEnabled(MainActivity.this)) {
                    openScreen(MainActivity.this, 2);
                } else if (!MainActivity.this.isFinishing()) {
                    showGpsDialog(MainActivity.this);
                }
            }
        });

        mobileToolsIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mobileToolsIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                // Mobile tools, bank info and SIM info need no location, so they go straight to
                // openScreen and its ad-wrapped start.
                openScreen(MainActivity.this, 3);
            }
        });

        bankInfoIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bankInfoIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                openScreen(MainActivity.this, 4);
            }
        });

        simcardInfoIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                simcardInfoIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                openScreen(MainActivity.this, 5);
            }
        });

        trafficFinderIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                trafficFinderIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission(6);
                } else if (GpsUtils.isGpsEnabled(MainActivity.this)) {
                    openScreen(MainActivity.this, 6);
                } else if (!MainActivity.this.isFinishing()) {
                    showGpsDialog(MainActivity.this);
                }
            }
        });

        nearbyMeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                nearbyMeIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission(7);
                } else if (GpsUtils.isGpsEnabled(MainActivity.this)) {
                    openScreen(MainActivity.this, 7);
                } else if (!MainActivity.this.isFinishing()) {
                    showGpsDialog(MainActivity.this);
                }
            }
        });

        moreAppsIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                moreAppsIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                // Counts toward AdManager's click counter but starts the screen directly, without
                // the ad path openScreen uses; the setting icon does the same.
                ++AdManager.adClickCounter;
                Intent intent = new Intent(MainActivity.this, PlayStoreActivity.class);
                startActivity(intent);
            }
        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                settingIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.press));
                ++AdManager.adClickCounter;
                Intent intent = new Intent(MainActivity.this, Setting.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Registered only in the offline branch of onCreate; on a Wi-Fi state or connectivity
     * broadcast it closes the no-internet dialog and fetches the ad config once a connection is
     * confirmed.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (this.firstEvent) {
                    this.firstEvent = false;
                }
                // getNetworkInfo returns null for a network type the device lacks; the resulting
                // NullPointerException lands in the empty catch and that broadcast is ignored.
                NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Either radio being available is only a first filter;
                // AdManager.isNetworkAvailable must also pass before the dialog closes.
                if (wifiInfo.isAvailable() || mobileInfo.isAvailable()) {
                    if (AdManager.isNetworkAvailable(context)) {
                        internetDialog.dismiss();
                        // configLoaded prevents a further request once a response has been
                        // handled; broadcasts that arrive before the first response lands can each
                        // start a request.
                        if (!AdManager.configLoaded) {
                            fetchAdConfig(MainActivity.this);
                        }
                    }
                }
            } catch (Exception e_) {
            }
        }
    }

    /**
     * Because every pause marks the native ad as shown, a later loadNativeAd on this instance only
     * re-renders the cached AdManager.nativeAd and never starts a new request.
     */
    public void onPause() {
        super.onPause();
        nativeAdShown = true;
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an offline start registered the receiver; a failed registration leaves nothing to
        // unregister.
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Same choice as at the end of fetchAdConfig, applied on every resume once the config is
     * loaded: a non-empty medium rectangle id wins, otherwise the native slot. The first resume
     * after a pause only clears paused, leaving whatever the container already shows.
     */
    public void onResume() {
        super.onResume();
        if (AdManager.configLoaded) {
            if (AdManager.mediumRectangleId.equals("")) {
                if (!paused) {
                    loadNativeAd(nativeContainer);
                } else {
                    paused = false;
                }
            } else {
                loadMediumRectangleAd();
            }
        }
    }

    public boolean hasPermission(String permission) {
        // Any result other than denied counts as granted.
        return ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * Four cases: not yet shown with no cached ad requests one; not yet shown with a cached ad
     * places it and reports it once through AdManager.onNativeAdShown; already shown re-renders
     * the cached ad without reporting it again; already shown with nothing cached does nothing.
     */
    public final void loadNativeAd(final RelativeLayout relativeLayout) {
        if (!nativeAdShown) {
            if (AdManager.nativeAd == null) {
                AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, relativeLayout)).withAdListener(new AdListener() {
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    // Failures are dropped and not retried here; nativeAdShown stays false, so a
                    // later call may try again.
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                }).build();

                // The request is handed to AdLoaderHelper; the loaded NativeAd is delivered to
                // AdLoadCallback, which was given this activity and the container.
                AdLoaderHelper.load(adLoader);
            } else {
                // A fresh layout is inflated on each call, so the container never keeps a view
                // bound to an earlier ad.
                View loadedLayout2 = LayoutInflater.from(this).inflate(R.layout.native_big, null);

                NativeAdView native2 = loadedLayout2.findViewById(R.id.ad_view);

                populateNativeAd(AdManager.nativeAd, native2);
                // Clearing first keeps exactly one ad layout in the container.
                relativeLayout.removeAllViews();
                relativeLayout.addView(loadedLayout2);

                AdManager.onNativeAdShown(this);
                nativeAdShown = true;
            }
        } else if (AdManager.nativeAd != null) {
            View loadedLayout = LayoutInflater.from(this).inflate(R.layout.native_big, null);
            NativeAdView nativeAdView = loadedLayout.findViewById(R.id.ad_view);
            populateNativeAd(AdManager.nativeAd, nativeAdView);
            relativeLayout.removeAllViews();
            relativeLayout.addView(loadedLayout);
        }
    }

    public void populateNativeAd(NativeAd ad, NativeAdView nativeAdView) {
        // Each asset view is registered on the NativeAdView before setNativeAd at the end, so the
        // ad view knows which child shows which asset.
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        if (nativeAdView.getMediaView() != null) {
            // Precondition: the ad must carry media content when the layout has a media view, or
            // requireNonNull throws here.
            mediaView.setMediaContent(Objects.requireNonNull(ad.getMediaContent()));
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(ad.getHeadline());
        ((TextView) Objects.requireNonNull(nativeAdView.getBodyView())).setText(ad.getBody());
        ((TextView) Objects.requireNonNull(nativeAdView.getCallToActionView())).setText(ad.getCallToAction());
        // An ad without an icon hides the icon view with GONE so the layout closes the gap;
        // VISIBLE is set explicitly in the other case.
        if (ad.getIcon() == null) {
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
    }

    /**
     * Each call builds its own Volley queue and sends one POST; the response handler writes ad
     * unit ids into AdManager's static fields, sets configLoaded, then fills this activity's ad
     * slot.
     */
    public void fetchAdConfig(final Activity activity) {
        RequestQueue newRequestQueue = Volley.newRequestQueue(activity);

        // The initial value is kept as the URL only if StringCrypto.decrypt throws.
        String decryptedURL = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
        try {
            decryptedURL = StringCrypto.decrypt("53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Volley delivers this listener on the main thread, so the handler can touch views and
        // start activities directly.
        StringRequest newRequest = new StringRequest(Request.Method.POST, decryptedURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Fields are written as parsing proceeds, so a JSONException partway leaves
                    // earlier fields updated, drops the rest, and skips the configLoaded and slot
                    // steps at the end.
                    JSONObject jsonObject = new JSONObject(response);
                    // ads_second must be an int, or getInt throws and the whole response is
                    // dropped; its value is not kept. A missing data object drops the response the
                    // same way.
                    if (jsonObject.has("ads_status")) {
                        String ads_status = jsonObject.getString("ads_status");
                        jsonObject.getInt("ads_second");
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        // A non-empty redirect names another package: all ad ids are cleared, a
                        // toast is shown, and this activity finishes after launching that app if
                        // installed or its store details page otherwise.
                        if (jsonObject2.has("redirect")) {
                            if (!jsonObject2.getString("redirect").equals("")) {
                                Activity mainActivity = MainActivity.this;
                                String redirect = jsonObject2.getString("redirect");
                                PackageManager packageManager = mainActivity.getPackageManager();

                                boolean isApkExisting;
                                try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is not installed, which is how presence is tested.
                                    packageManager.getPackageInfo(redirect, PackageManager.GET_ACTIVITIES);
                                    isApkExisting = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    isApkExisting = false;
                                }
                                AdManager.appOpenId = "";
                                AdManager.appOpenFailId = "";
                                AdManager.appOpenSplashId = "";
                                AdManager.appOpenSplashFailId = "";
                                AdManager.interstitialSplashId = "";
                                AdManager.interstitialId = "";
                                AdManager.interstitialFailId = "";
                                AdManager.mediumRectangleId = "";
                                AdManager.nativeId = "";
                                AdManager.nativeFailId = "";

                                Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();

                                if (isApkExisting) {
                                    Intent intent =
                                            getPackageManager().getLaunchIntentForPackage(jsonObject2.getString("redirect"));
                                    startActivity(intent);
                                    // finish does not stop this handler; the ads_click and status
                                    // steps below still run on the same response, and an "on"
                                    // status refills the ids just cleared.
                                    finish();
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW)
                                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + jsonObject2.getString("redirect")));
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        }

                        // Both the counter and the interval take the same number, e.g. "3" sets
                        // adClickCounter and adClickInterval to 3; an empty string leaves both
                        // unchanged.
                        if(jsonObject2.has("ads_click")){
                            String ads_click = jsonObject2.getString("ads_click");
                            if(!ads_click.equals("")){
                                AdManager.adClickCounter = Integer.parseInt(ads_click);
                                AdManager.adClickInterval = Integer.parseInt(ads_click);
                            }
                        }

                        // Any status other than the exact lowercase "on", such as "On" or "off",
                        // clears every ad id, so the dispatch below finds an empty
                        // mediumRectangleId.
                        if (!ads_status.equals("on")) {
                            AdManager.appOpenId = "";
                            AdManager.appOpenFailId = "";
                            AdManager.appOpenSplashId = "";
                            AdManager.appOpenSplashFailId = "";
                            AdManager.interstitialSplashId = "";
                            AdManager.interstitialId = "";
                            AdManager.interstitialFailId = "";
                            AdManager.mediumRectangleId = "";
                            AdManager.nativeId = "";
                            AdManager.nativeFailId = "";
                        } else {
                            // Take each ad unit id that is present
                            if (jsonObject2.has("google_app_open")) {
                                // Each key overrides the stored id only when present and
                                // non-empty, so a missing key or "" keeps the previous value; for
                                // example data {"google_native": ""} leaves nativeId unchanged.
                                String google_app_open = jsonObject2.getString("google_app_open");
                                if (!google_app_open.equals("")) {
                                    AdManager.appOpenId = google_app_open;
                                }
                            }
                            if (jsonObject2.has("google_app_open_fail")) {
                                String google_app_open_fail = jsonObject2.getString("google_app_open_fail");
                                if (!google_app_open_fail.equals("")) {
                                    AdManager.appOpenFailId = google_app_open_fail;
                                }
                            }
                            if (jsonObject2.has("google_app_open_splash")) {
                                String google_app_open_splash = jsonObject2.getString("google_app_open_splash");
                                if (!google_app_open_splash.equals("")) {
                                    AdManager.appOpenSplashId = google_app_open_splash;
                                }
                            }
                            if (jsonObject2.has("google_app_open_splash_fail")) {
                                String google_app_open_splash_fail = jsonObject2.getString("google_app_open_splash_fail");
                                if (!google_app_open_splash_fail.equals("")) {
                                    AdManager.appOpenSplashFailId = google_app_open_splash_fail;
                                }
                            }
                            if (jsonObject2.has("google_interstitial_splash")) {
                                // Unlike the other keys, this one is copied even when empty, so ""
                                // clears interstitialSplashId.
                                AdManager.interstitialSplashId = jsonObject2.getString("google_interstitial_splash");
                            }
                            if (jsonObject2.has("google_interstitial")) {
                                String google_interstitial = jsonObject2.getString("google_interstitial");
                                if (!google_interstitial.equals("")) {
                                    AdManager.interstitialId = google_interstitial;
                                }
                            }
                            if (jsonObject2.has("google_interstitial_fail")) {
                                String google_interstitial_fail = jsonObject2.getString("google_interstitial_fail");
                                if (!google_interstitial_fail.equals("")) {
                                    AdManager.interstitialFailId = google_interstitial_fail;
                                }
                            }
                            if (jsonObject2.has("google_native")) {
                                String google_native = jsonObject2.getString("google_native");
                                if (!google_native.equals("")) {
                                    AdManager.nativeId = google_native;
                                }
                            }
                            if (jsonObject2.has("google_native_fail")) {
                                String google_native_fail = jsonObject2.getString("google_native_fail");
                                if (!google_native_fail.equals("")) {
                                    AdManager.nativeFailId = google_native_fail;
                                }
                            }
                            if (jsonObject2.has("google_mediam_rectengle")) {
                                String google_mediam_rectengle = jsonObject2.getString("google_mediam_rectengle");
                                if (!google_mediam_rectengle.equals("")) {
                                    // A non-empty value here makes this screen show the banner
                                    // instead of the native ad.
                                    AdManager.mediumRectangleId = google_mediam_rectengle;
                                }
                            }
                        }
                    } else {
                        // A response without ads_status clears every id, as an off status does.
                        AdManager.appOpenId = "";
                        AdManager.appOpenFailId = "";
                        AdManager.appOpenSplashId = "";
                        AdManager.appOpenSplashFailId = "";
                        AdManager.interstitialSplashId = "";
                        AdManager.interstitialId = "";
                        AdManager.interstitialFailId = "";
                        AdManager.mediumRectangleId = "";
                        AdManager.nativeId = "";
                        AdManager.nativeFailId = "";
                        AdManager.configLoaded = false;
                    }

                    // Reached after any response that parsed, whether ads were on, off or absent;
                    // from here onCreate skips the request and onResume fills the slot itself.
                    AdManager.configLoaded = true;
                    // A medium rectangle id takes precedence; otherwise the native ad loads unless
                    // the activity was paused, in which case the pause flag is consumed instead.
                    if (AdManager.mediumRectangleId.equals("")) {
                        if (!paused) {
                            loadNativeAd(nativeContainer);
                        } else {
                            paused = false;
                        }
                    } else {
                        loadMediumRectangleAd();
                    }
                } catch (JSONException ignored) {
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are dropped; configLoaded stays false, so a later onCreate
            // with a connection, or a broadcast to a registered NetworkReceiver, sends the request
            // again.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Sent as form fields in the POST body; pkg_name is read from the running app's
                // package.
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "7.6");
                params.put("pkg_name", getPackageName());
                params.put("device", "htc");
                return params;
            }
        };

        // Adding the request starts it on the queue's threads; the cache is cleared afterwards so
        // no stored response is kept for the next call.
        newRequestQueue.add(newRequest);
        newRequestQueue.getCache().clear();
    }

    /**
     * The banner view lives in AdManager and is shared across calls: it is created and loaded only
     * while mediumRectangleLoaded is false, and after a successful load it is moved into this
     * screen's container instead of being requested again.
     */
    public final void loadMediumRectangleAd() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.mediumractad);

        if (!AdManager.mediumRectangleLoaded) {
            AdManager.mediumRectangleAdView = new AdView(this);
            // AdRequestFactory receives the view together with the unit id, and its request is
            // what loadAd sends.
            AdRequest adRequest = AdRequestFactory.buildAdRequest(AdManager.mediumRectangleAdView, AdManager.mediumRectangleId);

            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            AdManager.mediumRectangleAdView.setAdSize(adSize);

            // The view is added before loadAd, so it is already in the layout when the ad arrives.
            // A banner of an earlier call that did not load is replaced, not stacked.
            relativeLayout.removeAllViews();
            relativeLayout.addView(AdManager.mediumRectangleAdView);

            AdManager.mediumRectangleAdView.loadAd(adRequest);

            // Keeps mediumRectangleLoaded in step with the outcome: true after a load, false after
            // a failure, so a failed banner is rebuilt on the next call.
            AdManager.mediumRectangleAdView.setAdListener(new AdListener() {
                public void onAdClicked() {
                }

                public void onAdClosed() {
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.mediumRectangleLoaded = false;
                }

                public void onAdOpened() {
                }

                public void onAdLoaded() {
                    AdManager.mediumRectangleLoaded = true;
                }
            });

        } else {
            if (AdManager.mediumRectangleAdView != null) {
                // A view can have only one parent and addView throws IllegalStateException
                // otherwise, so the shared banner is detached from wherever it sits, such as an
                // earlier instance of this screen.
                if (AdManager.mediumRectangleAdView.getParent() != null) {
                    ((ViewGroup) AdManager.mediumRectangleAdView.getParent()).removeView(AdManager.mediumRectangleAdView);
                }
                relativeLayout.addView(AdManager.mediumRectangleAdView);
            }
        }
    }

    /**
     * Asks for both location permissions, then opens the screen screenType when they are granted. A denial
     * leaves the user on this screen.
     */
    public void requestLocationPermission(final int screenType) {
        // The message and the two titles are passed to the Permissions library for the dialogs it
        // shows around the system prompt.
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.Options options = new Permissions.Options();
        options.setRationaleDialogTitle("Info");
        options.setSettingsDialogTitle("Warning");
        Permissions.check(this, permissions, "Please provide location permission so that you can ...", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // A grant opens the screen directly, without the GPS check the icon handlers make
                // when permission already exists.
                openScreen(MainActivity.this, screenType);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> arrayList) {
            }
        });

    }

    /**
     * Maps screen numbers 1 to 7 to their activities; every number but 6 starts through
     * AdManager.startActivityWithAd with the "Loading..." message. Any other number leaves intent
     * null and nothing starts.
     */
    public static void openScreen(MainActivity mainActivity, int screenType) {
        Intent intent = null;
        String message = "Loading...";

        switch (screenType) {
            case 1:
                intent = new Intent(mainActivity, Number_Locater.class);
                break;
            case 2:
                intent = new Intent(mainActivity, Location_Info.class);
                break;
            case 3:
                intent = new Intent(mainActivity, Mobile_Tools.class);
                break;
            case 4:
                intent = new Intent(mainActivity, Activity_BankService_five.class);
                break;
            case 5:
                intent = new Intent(mainActivity, Siminfo_activity_five.class);
                break;
            case 6:
                intent = new Intent(mainActivity, Traffic_Finder.class);
                // Traffic finder starts immediately, bypassing the ad wrapper the other screens
                // use.
                mainActivity.startActivity(intent);
                return; // Early return for this case
            case 7:
                intent = new Intent(mainActivity, PlaceNotFound_Activity.class);
                break;
        }

        if (intent != null) {
            AdManager.startActivityWithAd(mainActivity, intent, message);
        }
    }

    /**
     * Not cancelable, so the user must answer; GpsSettingsListener handles Yes and
     * GpsCancelListener handles No, both given this activity.
     */
    public static void showGpsDialog(MainActivity mainActivity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
        builder.setCancelable(false);

        GpsSettingsListener positiveClickListener = new GpsSettingsListener(mainActivity);
        builder.setPositiveButton("Yes", positiveClickListener);

        GpsCancelListener negativeClickListener = new GpsCancelListener(mainActivity);
        builder.setNegativeButton("No", negativeClickListener);

        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not close this screen here; it counts a
        // click and shows AdFragment instead.
        ++AdManager.adClickCounter;
        new AdFragment().show(this.getSupportFragmentManager(), "TAG");
    }

}
