package app.bank;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.calrevex.locator.callerid.locationtracker.BankInfo.CheckBank_Balance_Activity_five;

import ads.AdManager;

/**
 * Only records load success or failure in the shared AdManager.adLoaded flag. The activity passed
 * in is not kept.
 */
public class CheckBankAdListener extends AdListener {

    public CheckBankAdListener(CheckBank_Balance_Activity_five checkBankBalanceActivityFive) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the flag lets code that checks adLoaded treat the banner as not available.
        AdManager.adLoaded = false;
    }


    @Override
    public void onAdLoaded() {
        AdManager.adLoaded = true;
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
