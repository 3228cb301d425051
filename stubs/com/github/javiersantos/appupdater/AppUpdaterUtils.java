// Stands in for the app-update checker library (com.github.javiersantos.appupdater.AppUpdaterUtils): it asks
// the store for the app's latest version and tells the listener whether that is newer than the installed one.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {
    // The store's latest version; null means the store lists the installed version. Only tests set it.
    public static Update storeLatest = null;

    public final Context context;
    private UpdateListener updateListener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Unlike the library, which checks the store in the background, this stub calls the listener
     * before start() returns.
     */
    public void start() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            updateListener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            return;
        }
        PackageInfo installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            updateListener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
            return;
        }
        Update latest = storeLatest != null ? storeLatest : new Update(installed.versionName, installed.versionCode);
        updateListener.onSuccess(latest, latest.getLatestVersionCode() > installed.versionCode);
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
