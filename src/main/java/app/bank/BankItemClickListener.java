/*
 * Handles a tap on one bank cell. It plays the press animation on the cell, then builds an intent
 * for the balance-check activity carrying the tapped position and four of that bank's fields, and
 * hands it to AdManager.startActivityWithAd with a loading message.
 */
package app.bank;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.calrevex.locator.callerid.locationtracker.BankInfo.CheckBank_Balance_Activity_five;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

public class BankItemClickListener implements View.OnClickListener {
    public final BankAdapter adapter;
    public final BankAdapter.BankViewHolder holder;
    /**
     * Fixed when onBindViewHolder builds the listener, and used to index adapter.banks at tap
     * time.
     */
    public final int position;

    public BankItemClickListener(BankAdapter adapter, BankAdapter.BankViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.container.startAnimation(
                AnimationUtils.loadAnimation(adapter.activity, R.anim.press)
        );

        Intent intent = new Intent(adapter.activity, CheckBank_Balance_Activity_five.class);
        intent.putExtra("pos", position);
        intent.putExtra("enquiry", adapter.banks.get(position).getBank_inquiry());
        intent.putExtra("customer", adapter.banks.get(position).getBank_care());
        intent.putExtra("image", adapter.banks.get(position).getBank_img());
        intent.putExtra("bankName", adapter.banks.get(position).getBank_name());

        AdManager.startActivityWithAd(adapter.activity, intent, "Loading...");
    }
}
