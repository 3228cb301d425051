/*
 * Runs the settings screen. On creation it starts an update check whose result goes to
 * SettingUpdateListener, wires each row to an intent, and fills the version label from the
 * package's own PackageInfo. The rate and update rows open the store page through the market
 * scheme and fall back to the web page when nothing handles that scheme. The update row opens the
 * store only while updateInProgress is true and otherwise shows a centered snackbar. Back presses
 * from the system and from the back image both count toward AdManager.backPressCount.
 */
package com.calrevex.locator.callerid.locationtracker.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import helpers.SettingUpdateListener;

public class Setting extends AppCompatActivity {
    public RelativeLayout moreAppsLayout;
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout rateAppLayout;
    public TextView versionView;
    public ImageView updateDotImage;
    public ImageView settingBackButton;
    public RelativeLayout shareAppLayout;
    public RelativeLayout updateAppLayout;
    public TextView updateStatusView;
    /**
     * Read only by the update row's click handler; while it is false, that row shows the update
     * message instead of opening the store.
     */
    public boolean updateInProgress = false;
    public static final int UNUSED_CODE = 0;

    @Override
    public void onBackPressed() {
        // The counter is incremented before the dispatcher runs, the reverse of the order in
        // Activity_caller_five.
        AdManager.backPressCount++;
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        this.rateAppLayout = findViewById(R.id.rateapp);
        this.shareAppLayout = findViewById(R.id.shareapp);
        this.privacyPolicyLayout = findViewById(R.id.privacypolicy);
        this.updateAppLayout = findViewById(R.id.updateapp);
        this.moreAppsLayout = findViewById(R.id.moreapp);
        this.versionView = findViewById(R.id.versionn);
        this.settingBackButton = findViewById(R.id.setting_back);
        this.updateStatusView = findViewById(R.id.textupdate);
        this.updateDotImage = findViewById(R.id.imgdot);
        // The checker uses this activity as its context and is not kept in a field.
        AppUpdaterUtils updateChecker = new AppUpdaterUtils(this);
        // The listener is set before start() is called, so any result from the check gets delivered to
        // it.
        updateChecker.withListener(new SettingUpdateListener(this));
        updateChecker.start();
        this.settingBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the back image also increments the press counter.
                Setting.this.onBackPressed();
            }
        });
        this.moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Setting.this.startActivity(new Intent(Setting.this, PlayStoreActivity.class));
            }
        });
        this.rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri marketUri = Uri.parse("market://details?id=" + Setting.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK launches it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    Setting.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Setting.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Setting.this.getPackageName())));
                }
            }
        });
        this.shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = Setting.this;

                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The link is built from the running package name, so it follows the installed
                // application id.
                intent.putExtra(Intent.EXTRA_TEXT, "Check out our Caller Name & Location Tracker please share your friends : https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                // Sent without a chooser, so the system either uses the single matching handler or
                // asks the user which one to use.
                context.startActivity(intent);
            }
        });
        this.privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception, including having no handler for the URL, is caught and
                    // printed, so a failed tap shows nothing.
                    Setting.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.privacyPolicyUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.updateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Setting.this.updateInProgress) {
                    String message = Setting.this.getString(R.string.upadtemsg);
                    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
                    TextView snackbarTextView = (TextView) snackbar.getView().
                            findViewById(R.id.snackbar_text);
                    // From API 23 the text is centered with setTextAlignment; older versions
                    // center it with horizontal gravity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        snackbarTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    snackbar.show();
                    // Returns so the store is not opened while updateInProgress is false.
                    return;
                }
                Uri dataUri = Uri.parse("market://details?id=" + Setting.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    Setting.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Setting.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Setting.this.getPackageName())));
                }
            }
        });
        try {
            // Flags of 0 request only basic package info; a NameNotFoundException leaves the
            // version label as the layout set it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionView.setText("" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
