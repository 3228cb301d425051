package app.bank;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.content.Context;

import ads.AdManager;

/**
 * Only records load success or failure in the shared AdManager.mediumRectangleLoaded flag. The activity passed
 * in is not kept.
 */
public class CheckBankAdListener extends AdListener {

    public CheckBankAdListener(Context context) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the flag lets code that checks AdManager.mediumRectangleLoaded treat the banner
        // as not available.
        AdManager.mediumRectangleLoaded = false;
    }


    @Override
    public void onAdLoaded() {
        AdManager.mediumRectangleLoaded = true;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
}
