/*
 * Shows the bankservice_activity_five screen and, once created, swaps a new AdController fragment
 * into fragment_container_bank. The back arrow and the system back key both end in onBackPressed.
 * That method hands control to AdManager.handleBackPress and makes no super call, so the default
 * finish does not run here.
 */
package com.calrevex.locator.callerid.locationtracker.BankInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import app.bank.AdController;

public class Activity_BankService_five extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        AdManager.handleBackPress(this);
        // Raised only after handleBackPress returns, so the handler sees the count from before
        // this press.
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
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container_bank, new AdController(), null);
        transaction.commit();
    }
}
