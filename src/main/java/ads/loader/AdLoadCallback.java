/*
 * Bundles many unrelated callbacks into one class: each constructor fixes an integer kind and two
 * stored objects, and each interface method casts those objects to the types of one constructor,
 * so it must be called on an instance built that way. Kinds 0 and 1 are tasks for an AdManager
 * that save records to its store or report map entries as failures. Kind 2 passes one task outcome
 * to two listeners, and kind 3 settles a TaskCompletionSource. Kinds 4 to 24 each take a loaded
 * native ad for one host: cache it, inflate and fill a layout, show it in a container, then set a
 * flag on the host.
 */
package ads.loader;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import results.AdResult;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.calrevex.locator.callerid.locationtracker.Activity.Activity_caller_five;
import com.calrevex.locator.callerid.locationtracker.BankInfo.CheckBank_Balance_Activity_five;
import com.calrevex.locator.callerid.locationtracker.DeviceInfo.Activity_Device_info_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.FindAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.LiveLocAddressActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.WeatherActivity_five;
import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;
import com.calrevex.locator.callerid.locationtracker.Location_Info;
import com.calrevex.locator.callerid.locationtracker.MainActivity;
import com.calrevex.locator.callerid.locationtracker.MobileTool.Activity_System_usage_five;
import com.calrevex.locator.callerid.locationtracker.Mobile_Tools;
import com.calrevex.locator.callerid.locationtracker.Nearby_Me.PlaceNotFound_Activity;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.ISDCodesList_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.Live_Location_Activity_five;
import com.calrevex.locator.callerid.locationtracker.NumLocatore.STDCodesList_Acvtivity_five;
import com.calrevex.locator.callerid.locationtracker.Number_Locater;
import com.calrevex.locator.callerid.locationtracker.R;
import com.calrevex.locator.callerid.locationtracker.Siminfo.Sim_Activity_five;
import com.calrevex.locator.callerid.locationtracker.Siminfo.Siminfo_activity_five;

import errors.ErrorCodes;
import ads.AdFragment;
import ads.NativeAdCache;
import tasks.TaskSupport;
import handlers.AdTaskOutcome;
import handlers.AdTaskSupport;
import scheduling.Task;
import app.bank.AdController;

import java.util.Map;
import java.util.Objects;

/**
 * onError and onDone never read kind; they always cast as for kinds 3 and 2. Only execute and
 * onNativeAdLoaded switch on it, and any kind a switch does not list falls to its default branch.
 */
public final class AdLoadCallback implements TaskSupport.Job, AdTaskSupport.AdTaskListener, Task, NativeAd.OnNativeAdLoadedListener {
    // Selects which of the merged callbacks this instance serves
    public final int kind;
    /**
     * Holds the object the callback acts on: an AdManager for kinds 0 and 1, the first listener
     * for kind 2, a TaskCompletionSource for kind 3, and the screen, fragment or controller that
     * receives the ad for kinds 4 to 24.
     */
    public final Object first;
    /**
     * Holds the value paired with first: the records to save for kind 0, the map to report for
     * kind 1, the second listener for kind 2, the AdResult for kind 3, and the container whose
     * children are replaced for kinds 4 to 24.
     */
    public final Object second;

    /**
     * Kind 3: onError completes this source, either with the exception or, when none is given,
     * with this AdResult.
     */
    public AdLoadCallback(TaskCompletionSource taskCompletionSource, AdResult adResult) {
        this.kind = 3;
        this.first = taskCompletionSource;
        this.second = adResult;
    }

    /**
     * Kind 1: execute takes its default branch and reports every entry of the map as a failure.
     */
    public AdLoadCallback(AdManager adManager, Map map) {
        this.kind = 1;
        this.first = adManager;
        this.second = map;
    }

    /**
     * Kind 0: execute hands the iterable unchanged to the manager's store.
     */
    public AdLoadCallback(AdManager adManager, Iterable iterable) {
        this.kind = 0;
        this.first = adManager;
        this.second = iterable;
    }

    /**
     * Kind 2: onDone calls the first listener and then the second with the same outcome.
     */
    public AdLoadCallback(AdTaskSupport.AdTaskListener adTaskListener, AdTaskSupport.AdTaskListener adTaskListener2) {
        this.kind = 2;
        this.first = adTaskListener;
        this.second = adTaskListener2;
    }

    /**
     * Kind 4. For kinds 4 to 24 the host type alone chooses the kind, so the overload being called
     * fixes which layout, binding method and flag are used when the ad arrives.
     */
    public AdLoadCallback(Activity_caller_five activity_caller_five, RelativeLayout relativeLayout) {
        this.kind = 4;
        this.first = activity_caller_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 5: the ad goes into the larger native_big layout.
     */
    public AdLoadCallback(CheckBank_Balance_Activity_five checkBank_Balance_Activity_five, RelativeLayout relativeLayout) {
        this.kind = 5;
        this.first = checkBank_Balance_Activity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 7: banner layout, with nativeAdShown as the flag.
     */
    public AdLoadCallback(Activity_Device_info_five activity_Device_info_five, RelativeLayout relativeLayout) {
        this.kind = 7;
        this.first = activity_Device_info_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 8: banner layout, with adLoaded as the flag.
     */
    public AdLoadCallback(CompassActivity_five compassActivity_five, RelativeLayout relativeLayout) {
        this.kind = 8;
        this.first = compassActivity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 9: banner layout, with adLoaded as the flag.
     */
    public AdLoadCallback(FindAddressActivity_five findAddressActivity_five, RelativeLayout relativeLayout) {
        this.kind = 9;
        this.first = findAddressActivity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 10: banner layout, with nativeAdShown as the flag.
     */
    public AdLoadCallback(LiveLocAddressActivity_five liveLocAddressActivity_five, RelativeLayout relativeLayout) {
        this.kind = 10;
        this.first = liveLocAddressActivity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 11: banner layout, with nativeAdShown as the flag.
     */
    public AdLoadCallback(WeatherActivity_five weatherActivity_five, RelativeLayout relativeLayout) {
        this.kind = 11;
        this.first = weatherActivity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 12: banner layout, with adLoaded as the flag.
     */
    public AdLoadCallback(Time_Activity time_Activity, RelativeLayout relativeLayout) {
        this.kind = 12;
        this.first = time_Activity;
        this.second = relativeLayout;
    }

    /**
     * Kind 13: native_big layout, with adLoaded as the flag.
     */
    public AdLoadCallback(Location_Info location_Info, RelativeLayout relativeLayout) {
        this.kind = 13;
        this.first = location_Info;
        this.second = relativeLayout;
    }

    /**
     * Kind 14: native_big layout, bound without a null check.
     */
    public AdLoadCallback(MainActivity mainActivity, RelativeLayout relativeLayout) {
        this.kind = 14;
        this.first = mainActivity;
        this.second = relativeLayout;
    }

    /**
     * Kind 15: banner layout, bound through populateNativeAdView.
     */
    public AdLoadCallback(Activity_System_usage_five activity_System_usage_five, RelativeLayout relativeLayout) {
        this.kind = 15;
        this.first = activity_System_usage_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 16: native_big layout, with nativeAdShown as the flag.
     */
    public AdLoadCallback(Mobile_Tools mobile_Tools, RelativeLayout relativeLayout) {
        this.kind = 16;
        this.first = mobile_Tools;
        this.second = relativeLayout;
    }

    /**
     * Kind 17: banner layout, with adLoaded as the flag.
     */
    public AdLoadCallback(PlaceNotFound_Activity placeNotFound_Activity, RelativeLayout relativeLayout) {
        this.kind = 17;
        this.first = placeNotFound_Activity;
        this.second = relativeLayout;
    }

    /**
     * Kind 19: native_big layout, with adLoaded as the flag.
     */
    public AdLoadCallback(ISDCodesList_Activity_five iSDCodesList_Activity_five, RelativeLayout relativeLayout) {
        this.kind = 19;
        this.first = iSDCodesList_Activity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 20: native_big layout, with nativeAdShown as the flag.
     */
    public AdLoadCallback(Live_Location_Activity_five live_Location_Activity_five, RelativeLayout relativeLayout) {
        this.kind = 20;
        this.first = live_Location_Activity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 21: native_big layout, with adLoaded as the flag.
     */
    public AdLoadCallback(STDCodesList_Acvtivity_five sTDCodesList_Acvtivity_five, RelativeLayout relativeLayout) {
        this.kind = 21;
        this.first = sTDCodesList_Acvtivity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 22: banner layout, bound through populateNativeAdView, with nativeAdShown as the flag.
     */
    public AdLoadCallback(Number_Locater number_Locater, RelativeLayout relativeLayout) {
        this.kind = 22;
        this.first = number_Locater;
        this.second = relativeLayout;
    }

    /**
     * Kind 23: native_big layout, with adLoaded as the flag.
     */
    public AdLoadCallback(Sim_Activity_five sim_Activity_five, RelativeLayout relativeLayout) {
        this.kind = 23;
        this.first = sim_Activity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 24 has no case label of its own; onNativeAdLoaded serves it from its default branch.
     */
    public AdLoadCallback(Siminfo_activity_five siminfo_activity_five, RelativeLayout relativeLayout) {
        this.kind = 24;
        this.first = siminfo_activity_five;
        this.second = relativeLayout;
    }

    /**
     * Kind 18 inflates through requireActivity(), so it fills the slot only while the fragment is
     * still attached when the ad arrives.
     */
    public AdLoadCallback(AdFragment adFragment, RelativeLayout relativeLayout) {
        // Number 18 sits between the other host kinds, so the fragment uses native_big and sets
        // adLoaded like them, but it is the only kind that can return before showing anything.
        this.kind = 18;
        this.first = adFragment;
        this.second = relativeLayout;
    }

    /**
     * Kind 6 uses the controller's context both for inflating and for onNativeAdShown, because
     * AdController is not itself a context.
     */
    public AdLoadCallback(AdController adController, RelativeLayout relativeLayout) {
        // Kind 6 goes through the native_big branch and, like kinds 5 and 13, binds only when the
        // cached ad is not null.
        this.kind = 6;
        this.first = adController;
        this.second = relativeLayout;
    }

    /**
     * A non-null exception fails the source; a null one completes it with the stored AdResult. The
     * trySet methods return false instead of throwing when the task is already complete, so a
     * repeated call keeps the first outcome.
     */
    @Override
    public final void onError(Exception exc) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        AdResult adResult = (AdResult) this.second;
        if (exc != null) {
            taskCompletionSource.trySetException(exc);
        } else {
            taskCompletionSource.trySetResult(adResult);
        }
    }

    /**
     * The order is fixed: the first listener always sees the outcome before the second, and an
     * exception thrown by the first stops the second from being called.
     */
    @Override
    public final void onDone(AdTaskOutcome adTaskOutcome) {
        AdTaskSupport.AdTaskListener adTaskListener = (AdTaskSupport.AdTaskListener) this.first;
        AdTaskSupport.AdTaskListener adTaskListener2 = (AdTaskSupport.AdTaskListener) this.second;
        adTaskListener.onDone(adTaskOutcome);
        adTaskListener2.onDone(adTaskOutcome);
    }

    /**
     * Both branches return null, so the task's result carries nothing. Only kind 0 is tested, so
     * every other kind takes the default branch and must hold an AdManager and a Map.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                ((AdManager) this.first).store.save((Iterable) this.second);
                return null;
            default:
                // Reached by kind 1 and by any kind other than 0.
                AdManager adManager = (AdManager) this.first;
                Map<String, Integer> map = (Map) this.second;
                // Checked before the loop, so a null manager throws even when the map is empty and
                // the loop would not touch it.
                Objects.requireNonNull(adManager);
                // Each entry gives one reportFailure call in the map's iteration order; for a map
                // of "a" to 3 and "b" to 5 that is reportFailure(3, INVALID_PAYLOD, "a") and then
                // reportFailure(5, INVALID_PAYLOD, "b"). An empty map reports nothing.
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    // The value is unboxed with intValue(), so a null value throws a
                    // NullPointerException and the entries after it are not reported.
                    adManager.actions.reportFailure(entry.getValue().intValue(), ErrorCodes.Code.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    /**
     * Every branch keeps the same order: check the host, store the ad in the static NativeAdCache
     * slot, inflate a fresh layout without a parent, let the host bind the ad, replace the
     * container's children, call onNativeAdShown with the host's context, then set the host's
     * flag. Only kind 18 can stop part way.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 4:
                Activity_caller_five activity_caller_five = (Activity_caller_five) this.first;
                RelativeLayout relativeLayout = (RelativeLayout) this.second;
                // Checked before the cache write, so a null host throws and leaves the ad cached
                // earlier in place; the same holds in every branch.
                Objects.requireNonNull(activity_caller_five);
                // The slot is static and shared by all screens, so each load here overwrites it.
                // The host is then given the slot's value, which is the ad that just arrived.
                NativeAdCache.nativeAd = nativeAd;
                // With a null root the inflated view has no parent, so addView below accepts it;
                // the layout root's size attributes are not applied, and the RelativeLayout gives
                // it default wrap-content params when it is added.
                View view = LayoutInflater.from(activity_caller_five).inflate(R.layout.google_native_banner, null);
                // The banner layout's ad view has the id ad_view_banner. The cast expects that id
                // to name a NativeAdView; findViewById returns null when the id is absent.
                NativeAdView nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view_banner);
                // The banner branches pass the slot without a null check, so any handling of a
                // null ad is left to the host's method.
                activity_caller_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView);
                // Clearing first keeps a single ad view in the container, so a later load replaces
                // the earlier ad instead of adding a second child beside it.
                relativeLayout.removeAllViews();
                relativeLayout.addView(view);
                // Called only once the view is attached, with the activity itself as the context.
                NativeAdCache.onNativeAdShown(activity_caller_five);
                // The flag is set last, only after the view is in place and reported.
                activity_caller_five.adLoaded = true;
                return;
            case 5:
                CheckBank_Balance_Activity_five checkBank_Balance_Activity_five = (CheckBank_Balance_Activity_five) this.first;
                RelativeLayout relativeLayout2 = (RelativeLayout) this.second;
                Objects.requireNonNull(checkBank_Balance_Activity_five);
                NativeAdCache.nativeAd = nativeAd;
                // This screen uses native_big, whose ad view has the id ad_view instead of
                // ad_view_banner.
                View view2 = LayoutInflater.from(checkBank_Balance_Activity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView2 = (NativeAdView) view2.findViewById(R.id.ad_view);
                NativeAd nativeAd2 = NativeAdCache.nativeAd;
                // Binding is skipped only when the ad passed in was null; the layout is still
                // added and the flag still set, so the container then shows the unfilled layout.
                if (nativeAd2 != null) {
                    checkBank_Balance_Activity_five.populateNativeAd(nativeAd2, nativeAdView2);
                }
                relativeLayout2.removeAllViews();
                relativeLayout2.addView(view2);
                NativeAdCache.onNativeAdShown(checkBank_Balance_Activity_five);
                // This screen's flag is nativeAdShown, not adLoaded.
                checkBank_Balance_Activity_five.nativeAdShown = true;
                return;
            case 6:
                AdController adController = (AdController) this.first;
                RelativeLayout relativeLayout3 = (RelativeLayout) this.second;
                Objects.requireNonNull(adController);
                NativeAdCache.nativeAd = nativeAd;
                View view3 = LayoutInflater.from(adController.context).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView3 = (NativeAdView) view3.findViewById(R.id.ad_view);
                NativeAd nativeAd3 = NativeAdCache.nativeAd;
                if (nativeAd3 != null) {
                    adController.populateNativeAd(nativeAd3, nativeAdView3);
                }
                relativeLayout3.removeAllViews();
                relativeLayout3.addView(view3);
                NativeAdCache.onNativeAdShown(adController.context);
                // The flag belongs to the controller, not to an activity, so code that checks it
                // must read it from the controller.
                adController.nativeAdShown = true;
                return;
            case 7:
                Activity_Device_info_five activity_Device_info_five = (Activity_Device_info_five) this.first;
                RelativeLayout relativeLayout4 = (RelativeLayout) this.second;
                Objects.requireNonNull(activity_Device_info_five);
                NativeAdCache.nativeAd = nativeAd;
                // Same banner layout and id as kind 4.
                View view4 = LayoutInflater.from(activity_Device_info_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView4 = (NativeAdView) view4.findViewById(R.id.ad_view_banner);
                activity_Device_info_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView4);
                relativeLayout4.removeAllViews();
                relativeLayout4.addView(view4);
                NativeAdCache.onNativeAdShown(activity_Device_info_five);
                // Sets nativeAdShown, while the banner branches for kinds 4, 8, 9, 12 and 17 set
                // adLoaded.
                activity_Device_info_five.nativeAdShown = true;
                return;
            case 8:
                CompassActivity_five compassActivity_five = (CompassActivity_five) this.first;
                RelativeLayout relativeLayout5 = (RelativeLayout) this.second;
                Objects.requireNonNull(compassActivity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view5 = LayoutInflater.from(compassActivity_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView5 = (NativeAdView) view5.findViewById(R.id.ad_view_banner);
                compassActivity_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView5);
                relativeLayout5.removeAllViews();
                relativeLayout5.addView(view5);
                NativeAdCache.onNativeAdShown(compassActivity_five);
                // adLoaded, like kind 4.
                compassActivity_five.adLoaded = true;
                return;
            case 9:
                FindAddressActivity_five findAddressActivity_five = (FindAddressActivity_five) this.first;
                RelativeLayout relativeLayout6 = (RelativeLayout) this.second;
                Objects.requireNonNull(findAddressActivity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view6 = LayoutInflater.from(findAddressActivity_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView6 = (NativeAdView) view6.findViewById(R.id.ad_view_banner);
                findAddressActivity_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView6);
                relativeLayout6.removeAllViews();
                relativeLayout6.addView(view6);
                NativeAdCache.onNativeAdShown(findAddressActivity_five);
                // adLoaded, like kinds 4 and 8.
                findAddressActivity_five.adLoaded = true;
                return;
            case 10:
                LiveLocAddressActivity_five liveLocAddressActivity_five = (LiveLocAddressActivity_five) this.first;
                RelativeLayout relativeLayout7 = (RelativeLayout) this.second;
                Objects.requireNonNull(liveLocAddressActivity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view7 = LayoutInflater.from(liveLocAddressActivity_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView7 = (NativeAdView) view7.findViewById(R.id.ad_view_banner);
                liveLocAddressActivity_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView7);
                relativeLayout7.removeAllViews();
                relativeLayout7.addView(view7);
                NativeAdCache.onNativeAdShown(liveLocAddressActivity_five);
                // nativeAdShown, like kind 7.
                liveLocAddressActivity_five.nativeAdShown = true;
                return;
            case 11:
                WeatherActivity_five weatherActivity_five = (WeatherActivity_five) this.first;
                RelativeLayout relativeLayout8 = (RelativeLayout) this.second;
                Objects.requireNonNull(weatherActivity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view8 = LayoutInflater.from(weatherActivity_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView8 = (NativeAdView) view8.findViewById(R.id.ad_view_banner);
                weatherActivity_five.populateNativeAd(NativeAdCache.nativeAd, nativeAdView8);
                relativeLayout8.removeAllViews();
                relativeLayout8.addView(view8);
                NativeAdCache.onNativeAdShown(weatherActivity_five);
                // nativeAdShown, like kinds 7 and 10.
                weatherActivity_five.nativeAdShown = true;
                return;
            case 12:
                Time_Activity time_Activity = (Time_Activity) this.first;
                RelativeLayout relativeLayout9 = (RelativeLayout) this.second;
                Objects.requireNonNull(time_Activity);
                NativeAdCache.nativeAd = nativeAd;
                View view9 = LayoutInflater.from(time_Activity).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView9 = (NativeAdView) view9.findViewById(R.id.ad_view_banner);
                time_Activity.populateNativeAd(NativeAdCache.nativeAd, nativeAdView9);
                relativeLayout9.removeAllViews();
                relativeLayout9.addView(view9);
                NativeAdCache.onNativeAdShown(time_Activity);
                // adLoaded, like kinds 4, 8 and 9.
                time_Activity.adLoaded = true;
                return;
            case 13:
                Location_Info location_Info = (Location_Info) this.first;
                RelativeLayout relativeLayout10 = (RelativeLayout) this.second;
                Objects.requireNonNull(location_Info);
                NativeAdCache.nativeAd = nativeAd;
                View view10 = LayoutInflater.from(location_Info).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView10 = (NativeAdView) view10.findViewById(R.id.ad_view);
                NativeAd nativeAd4 = NativeAdCache.nativeAd;
                // Same guard as kinds 5 and 6: for a null ad binding is skipped, yet the empty
                // layout is shown and adLoaded is still set.
                if (nativeAd4 != null) {
                    location_Info.populateNativeAd(nativeAd4, nativeAdView10);
                }
                relativeLayout10.removeAllViews();
                relativeLayout10.addView(view10);
                NativeAdCache.onNativeAdShown(location_Info);
                location_Info.adLoaded = true;
                return;
            // The main screen sets nativeAdShown instead of adLoaded. It reads the cache slot without a
            // null check, so it relies on the slot assigned just above.
            case 14:
                MainActivity mainActivity = (MainActivity) this.first;
                RelativeLayout relativeLayout11 = (RelativeLayout) this.second;
                Objects.requireNonNull(mainActivity);
                NativeAdCache.nativeAd = nativeAd;
                View view11 = LayoutInflater.from(mainActivity).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView11 = (NativeAdView) view11.findViewById(R.id.ad_view);
                // Unlike the other native_big screens, which guard against a null ad, this passes
                // the slot straight to the host.
                mainActivity.populateNativeAd(NativeAdCache.nativeAd, nativeAdView11);
                relativeLayout11.removeAllViews();
                relativeLayout11.addView(view11);
                NativeAdCache.onNativeAdShown(mainActivity);
                mainActivity.nativeAdShown = true;
                return;
            case 15:
                Activity_System_usage_five activity_System_usage_five = (Activity_System_usage_five) this.first;
                RelativeLayout relativeLayout12 = (RelativeLayout) this.second;
                Objects.requireNonNull(activity_System_usage_five);
                NativeAdCache.nativeAd = nativeAd;
                View view12 = LayoutInflater.from(activity_System_usage_five).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView12 = (NativeAdView) view12.findViewById(R.id.ad_view_banner);
                // Binds through populateNativeAdView into the banner layout, so the host must
                // provide that method rather than populateNativeAd.
                activity_System_usage_five.populateNativeAdView(NativeAdCache.nativeAd, nativeAdView12);
                relativeLayout12.removeAllViews();
                relativeLayout12.addView(view12);
                NativeAdCache.onNativeAdShown(activity_System_usage_five);
                // isNativeAdLoaded is a flag name that no other branch uses.
                activity_System_usage_five.isNativeAdLoaded = true;
                return;
            // Mobile_Tools fills the ad through populateNativeAdView, as the system usage and
            // number locator screens do; the other screens use populateNativeAd.
            case 16:
                Mobile_Tools mobile_Tools = (Mobile_Tools) this.first;
                RelativeLayout relativeLayout13 = (RelativeLayout) this.second;
                Objects.requireNonNull(mobile_Tools);
                NativeAdCache.nativeAd = nativeAd;
                View view13 = LayoutInflater.from(mobile_Tools).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView13 = (NativeAdView) view13.findViewById(R.id.ad_view);
                NativeAd nativeAd5 = NativeAdCache.nativeAd;
                if (nativeAd5 != null) {
                    mobile_Tools.populateNativeAdView(nativeAd5, nativeAdView13);
                }
                relativeLayout13.removeAllViews();
                relativeLayout13.addView(view13);
                NativeAdCache.onNativeAdShown(mobile_Tools);
                // nativeAdShown, like kinds 5, 6 and 14.
                mobile_Tools.nativeAdShown = true;
                return;
            case 17:
                PlaceNotFound_Activity placeNotFound_Activity = (PlaceNotFound_Activity) this.first;
                RelativeLayout relativeLayout14 = (RelativeLayout) this.second;
                Objects.requireNonNull(placeNotFound_Activity);
                NativeAdCache.nativeAd = nativeAd;
                // Banner layout, like kinds 4 and 7 to 12.
                View view14 = LayoutInflater.from(placeNotFound_Activity).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView14 = (NativeAdView) view14.findViewById(R.id.ad_view_banner);
                placeNotFound_Activity.populateNativeAd(NativeAdCache.nativeAd, nativeAdView14);
                relativeLayout14.removeAllViews();
                relativeLayout14.addView(view14);
                NativeAdCache.onNativeAdShown(placeNotFound_Activity);
                // adLoaded, like the banner branches for kinds 4, 8, 9 and 12.
                placeNotFound_Activity.adLoaded = true;
                return;
            case 18:
                AdFragment adFragment = (AdFragment) this.first;
                RelativeLayout relativeLayout15 = (RelativeLayout) this.second;
                Objects.requireNonNull(adFragment);
                // Must stay above the isAdded check; moving it below would drop ads that arrive
                // after the fragment detaches.
                NativeAdCache.nativeAd = nativeAd;
                // A dialog closed before the ad arrived has no activity; the ad stays cached for
                // the next one.
                if (!adFragment.isAdded()) {
                    return;
                }
                // requireActivity() is called twice, both after the isAdded check; it throws
                // IllegalStateException when the fragment has no activity.
                View view15 = LayoutInflater.from(adFragment.requireActivity()).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView15 = (NativeAdView) view15.findViewById(R.id.ad_view);
                // Unguarded, as in kind 14, while the other native_big branches check for null
                // first.
                adFragment.populateNativeAd(NativeAdCache.nativeAd, nativeAdView15);
                relativeLayout15.removeAllViews();
                relativeLayout15.addView(view15);
                NativeAdCache.onNativeAdShown(adFragment.requireActivity());
                adFragment.adLoaded = true;
                return;
            case 19:
                ISDCodesList_Activity_five iSDCodesList_Activity_five = (ISDCodesList_Activity_five) this.first;
                RelativeLayout relativeLayout16 = (RelativeLayout) this.second;
                Objects.requireNonNull(iSDCodesList_Activity_five);
                NativeAdCache.nativeAd = nativeAd;
                // native_big layout, shared with kinds 20, 21, 23 and 24.
                View view16 = LayoutInflater.from(iSDCodesList_Activity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView16 = (NativeAdView) view16.findViewById(R.id.ad_view);
                NativeAd nativeAd6 = NativeAdCache.nativeAd;
                // Null guard, as in kinds 5, 6, 13 and 16.
                if (nativeAd6 != null) {
                    iSDCodesList_Activity_five.populateNativeAd(nativeAd6, nativeAdView16);
                }
                relativeLayout16.removeAllViews();
                relativeLayout16.addView(view16);
                NativeAdCache.onNativeAdShown(iSDCodesList_Activity_five);
                iSDCodesList_Activity_five.adLoaded = true;
                return;
            case 20:
                Live_Location_Activity_five live_Location_Activity_five = (Live_Location_Activity_five) this.first;
                RelativeLayout relativeLayout17 = (RelativeLayout) this.second;
                Objects.requireNonNull(live_Location_Activity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view17 = LayoutInflater.from(live_Location_Activity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView17 = (NativeAdView) view17.findViewById(R.id.ad_view);
                NativeAd nativeAd7 = NativeAdCache.nativeAd;
                if (nativeAd7 != null) {
                    live_Location_Activity_five.populateNativeAd(nativeAd7, nativeAdView17);
                }
                relativeLayout17.removeAllViews();
                relativeLayout17.addView(view17);
                NativeAdCache.onNativeAdShown(live_Location_Activity_five);
                // nativeAdShown here, while kinds 19 and 21 set adLoaded.
                live_Location_Activity_five.nativeAdShown = true;
                return;
            case 21:
                STDCodesList_Acvtivity_five sTDCodesList_Acvtivity_five = (STDCodesList_Acvtivity_five) this.first;
                RelativeLayout relativeLayout18 = (RelativeLayout) this.second;
                Objects.requireNonNull(sTDCodesList_Acvtivity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view18 = LayoutInflater.from(sTDCodesList_Acvtivity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView18 = (NativeAdView) view18.findViewById(R.id.ad_view);
                NativeAd nativeAd8 = NativeAdCache.nativeAd;
                if (nativeAd8 != null) {
                    // Guarded in the same way as kinds 19 and 20.
                    sTDCodesList_Acvtivity_five.populateNativeAd(nativeAd8, nativeAdView18);
                }
                relativeLayout18.removeAllViews();
                relativeLayout18.addView(view18);
                NativeAdCache.onNativeAdShown(sTDCodesList_Acvtivity_five);
                // adLoaded, like kind 19.
                sTDCodesList_Acvtivity_five.adLoaded = true;
                return;
            case 22:
                Number_Locater number_Locater = (Number_Locater) this.first;
                RelativeLayout relativeLayout19 = (RelativeLayout) this.second;
                Objects.requireNonNull(number_Locater);
                NativeAdCache.nativeAd = nativeAd;
                View view19 = LayoutInflater.from(number_Locater).inflate(R.layout.google_native_banner, null);
                NativeAdView nativeAdView19 = (NativeAdView) view19.findViewById(R.id.ad_view_banner);
                // Banner layout bound through populateNativeAdView, as in kind 15, with the slot
                // passed unguarded.
                number_Locater.populateNativeAdView(NativeAdCache.nativeAd, nativeAdView19);
                relativeLayout19.removeAllViews();
                relativeLayout19.addView(view19);
                NativeAdCache.onNativeAdShown(number_Locater);
                // nativeAdShown, unlike kind 15, which uses isNativeAdLoaded.
                number_Locater.nativeAdShown = true;
                return;
            case 23:
                Sim_Activity_five sim_Activity_five = (Sim_Activity_five) this.first;
                RelativeLayout relativeLayout20 = (RelativeLayout) this.second;
                Objects.requireNonNull(sim_Activity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view20 = LayoutInflater.from(sim_Activity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView20 = (NativeAdView) view20.findViewById(R.id.ad_view);
                NativeAd nativeAd9 = NativeAdCache.nativeAd;
                // Null guard, as in the other native_big screens except kinds 14 and 18.
                if (nativeAd9 != null) {
                    sim_Activity_five.populateNativeAd(nativeAd9, nativeAdView20);
                }
                relativeLayout20.removeAllViews();
                relativeLayout20.addView(view20);
                NativeAdCache.onNativeAdShown(sim_Activity_five);
                // adLoaded, as in kinds 19 and 21.
                sim_Activity_five.adLoaded = true;
                return;
            // Serves kind 24 and any kind without its own label, including 0 to 3 if such an
            // instance is ever passed here; the cast requires a Siminfo_activity_five as first.
            default:
                Siminfo_activity_five siminfo_activity_five = (Siminfo_activity_five) this.first;
                RelativeLayout relativeLayout21 = (RelativeLayout) this.second;
                Objects.requireNonNull(siminfo_activity_five);
                NativeAdCache.nativeAd = nativeAd;
                View view21 = LayoutInflater.from(siminfo_activity_five).inflate(R.layout.native_big, null);
                NativeAdView nativeAdView21 = (NativeAdView) view21.findViewById(R.id.ad_view);
                NativeAd nativeAd10 = NativeAdCache.nativeAd;
                // The same null guard as in kind 23; for a null ad the unfilled layout is still
                // shown.
                if (nativeAd10 != null) {
                    siminfo_activity_five.populateNativeAd(nativeAd10, nativeAdView21);
                }
                relativeLayout21.removeAllViews();
                relativeLayout21.addView(view21);
                NativeAdCache.onNativeAdShown(siminfo_activity_five);
                // adLoaded is set last, only after the view is attached and reported, as in every
                // other branch.
                siminfo_activity_five.adLoaded = true;
                return;
        }
    }
}
