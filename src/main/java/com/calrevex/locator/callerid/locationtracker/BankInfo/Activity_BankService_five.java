package com.calrevex.locator.callerid.locationtracker.BankInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.d0_2;

import com.calrevex.locator.callerid.locationtracker.R;

import core.AdManager;

import f.h_2;

import bank.AdController;

/**
 * Screen that hosts an AdController fragment in its container; back, from the toolbar or the
 * system, only shows the back ad and counts the press.
 */
public class Activity_BankService_five extends h_2 {
    @Override
    public void onBackPressed() {
        AdActions.showBackAd();
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bankservice_activity_five);
        ((ImageView) findViewById(R.id.bi_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity_BankService_five.this.onBackPressed();
            }
        });
        d0_2 fragmentManager = l();
        androidx.fragment.app.c_2 transaction = new androidx.fragment.app.c_2(fragmentManager);
        // Adds the fragment into the bank container with no tag.
        transaction.e(R.id.fragment_container_bank, new AdController(), null, 2);
        transaction.c();
    }
}
