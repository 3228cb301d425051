package app.bank;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AdManager;

/**
 * Same flag handling as CheckBankAdListener. The controller passed in is ignored.
 */
public class FragmentAdListener extends AdListener {
    public FragmentAdListener(AdController adController) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure resets AdManager.mediumRectangleLoaded, so the next banner-path onResume
        // creates and loads a new AdView.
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
