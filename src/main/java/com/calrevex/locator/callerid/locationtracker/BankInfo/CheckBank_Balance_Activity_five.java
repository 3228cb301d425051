/*
 * Shows a bank's name, logo and two phone numbers taken from the starting Intent, and opens the
 * dialer for either number when its button is tapped. onCreate binds the views and the back arrow.
 * onResume does the rest each time the screen comes back: it first places an ad, then reads the
 * extras and wires the dial buttons. A non-empty AdManager.mediumRectangleId means a shared
 * medium-rectangle AdView is reused or created; otherwise the shared native ad is drawn into
 * native_big or a load is started. Which native branch runs depends on the paused and
 * nativeAdShown flags.
 */
package com.calrevex.locator.callerid.locationtracker.BankInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import app.promo.AdEntry;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.loader.AdLoadCallback;

import loader.AdLoaderHelper;

import ads.NativeAdListener;
import app.bank.AdRequestFactory;
import app.bank.CheckBankAdListener;

import java.util.ArrayList;
import java.util.Objects;

public class CheckBank_Balance_Activity_five extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView banner;
    public ImageView bank_back;
    public String bankName;
    public ImageView checkBalance;
    public ImageView checkCustomer;
    public String customer;
    public String enquiry;
    public TextView tv_set;
    public TextView tv_set1;
    public TextView tv_bank;
    public String image;
    /**
     * Set by onPause and cleared by the next onResume that takes the native-ad path, which then
     * leaves the native ad untouched.
     */
    public boolean paused = false;
    /**
     * True once the shared native ad has been drawn and reported through
     * AdManager.onNativeAdShown; each onCreate resets it to false.
     */
    public boolean nativeAdShown = false;

    @Override
    public void onBackPressed() {
        // Back handling is left to AdManager.handleBackPress with no super call, and
        // backPressCount is raised only after it returns.
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.checkbankbalance_activity_five);
        this.nativeAdShown = false;
        this.banner = (ImageView) findViewById(R.id.banner);
        this.bank_back = (ImageView) findViewById(R.id.bank_back);
        this.checkBalance = (ImageView) findViewById(R.id.checkBalance);
        this.checkCustomer = (ImageView) findViewById(R.id.checkCustomer);
        this.tv_set = (TextView) findViewById(R.id.balanceNumber);
        this.tv_set1 = (TextView) findViewById(R.id.customerNumber);
        // tv_bank is bound only here, and onResume sets its text; Android always runs onCreate
        // before the first onResume, so the field is set by then.
        this.tv_bank = (TextView) findViewById(R.id.text);
        this.bank_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBank_Balance_Activity_five.this.onBackPressed();
            }
        });
        TextView textView2 = (TextView) findViewById(R.id.bankname);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty medium-rectangle id selects the banner path; an empty one falls through to
        // the native ad below.
        if (!AdManager.mediumRectangleId.equals("")) {
            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mediumractad);
            if (AdManager.mediumRectangleLoaded) {
                if (AdManager.mediumRectangleAdView != null) {
                    // The AdView is a shared static object and may still sit in another screen's
                    // layout. A View can have only one parent, so it is detached first; otherwise
                    // addView would throw IllegalStateException.
                    if (AdManager.mediumRectangleAdView.getParent() != null) {
                        ((ViewGroup) AdManager.mediumRectangleAdView.getParent()).removeView(AdManager.mediumRectangleAdView);
                    }
                    adLayout.addView(AdManager.mediumRectangleAdView);
                }
            } else {
                // Not loaded yet: a fresh AdView replaces the shared one, and CheckBankAdListener
                // is attached to it to receive the outcome of the load.
                AdManager.mediumRectangleAdView = new AdView(this);
                AdRequest adRequest = AdRequestFactory.buildAdRequest(AdManager.mediumRectangleAdView, AdManager.mediumRectangleId);
                AdManager.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // A banner of an earlier resume that did not load is replaced, not stacked.
                adLayout.removeAllViews();
                adLayout.addView(AdManager.mediumRectangleAdView);
                AdManager.mediumRectangleAdView.loadAd(adRequest);
                AdManager.mediumRectangleAdView.setAdListener(new CheckBankAdListener(this));
            }
        } else {
            final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.native_big);
            // The first resume after a pause leaves the native ad as it is
            if (this.paused) {
                this.paused = false;
            } else if (this.nativeAdShown) {
                // Runs when the ad was already shown and no pause is pending; it redraws the
                // shared ad into a new native_big view without reporting another display.
                View inflate = LayoutInflater.from(this).inflate(R.layout.native_big, (ViewGroup) null, false);
                NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.ad_view);
                NativeAd nativeAd = AdManager.nativeAd;
                if (nativeAd != null) {
                    populateNativeAd(nativeAd, nativeAdView);
                }
                relativeLayout.removeAllViews();
                relativeLayout.addView(inflate);
            } else {
                if (AdManager.nativeAd == null) {
                    // No ad cached yet: AdLoadCallback gets this activity and the native_big
                    // container, NativeAdListener gets the load events, and nativeAdShown stays
                    // false.
                    AdLoader build = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, relativeLayout)).withAdListener(new NativeAdListener(this)).build();
                    ArrayList<AdEntry> adEntries = AdManager.adList;
                    AdLoaderHelper.load(build);
                } else {
                    View inflate2 = LayoutInflater.from(this).inflate(R.layout.native_big, (ViewGroup) null, false);
                    NativeAdView nativeAdView2 = (NativeAdView) inflate2.findViewById(R.id.ad_view);
                    NativeAd nativeAd2 = AdManager.nativeAd;
                    if (nativeAd2 != null) {
                        populateNativeAd(nativeAd2, nativeAdView2);
                    }
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(inflate2);
                    // The display is reported and nativeAdShown set only in this branch, so the
                    // redraw branch above never reports it twice.
                    AdManager.onNativeAdShown(this);
                    this.nativeAdShown = true;
                }
            }
        }
        // Views and extras are read again on every resume, not just once in onCreate.
        this.banner = (ImageView) findViewById(R.id.banner);
        this.checkBalance = (ImageView) findViewById(R.id.checkBalance);
        this.checkCustomer = (ImageView) findViewById(R.id.checkCustomer);
        this.tv_set = (TextView) findViewById(R.id.balanceNumber);
        this.tv_set1 = (TextView) findViewById(R.id.customerNumber);
        this.enquiry = getIntent().getStringExtra("enquiry");
        this.customer = getIntent().getStringExtra("customer");
        this.bankName = getIntent().getStringExtra("bankName");
        this.image = getIntent().getStringExtra("image");
        this.tv_bank.setText(this.bankName);
        // The logo is looked up by name among the drawables; for example, image "bank_logo" builds
        // "drawable/bank_logo". getIdentifier returns 0 when no such drawable exists, which
        // includes a missing extra that yields "drawable/null". setBackgroundResource(0) then
        // clears the background.
        int resId = getResources().getIdentifier("drawable/" + this.image, null, getPackageName());
        ImageView imageView = this.banner;
        if (imageView != null) {
            imageView.setBackgroundResource(resId);
        }
        if (this.enquiry != null) {
            this.tv_set.setText(this.enquiry);
        }
        if (this.customer != null) {
            this.tv_set1.setText(this.customer);
        }
        // Both listeners are set again on each resume, each replacing the previous one, and they
        // read the enquiry and customer fields at tap time.
        this.checkBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The press animation plays on every tap, while the dialer opens only when the
                // matching extra was supplied.
                CheckBank_Balance_Activity_five.this.checkBalance.startAnimation(AnimationUtils.loadAnimation(CheckBank_Balance_Activity_five.this.getApplicationContext(), R.anim.press));
                if (CheckBank_Balance_Activity_five.this.enquiry != null) {
                    // ACTION_DIAL opens the dialer with the number after "tel:" filled in and
                    // leaves placing the call to the user, so no call permission is needed.
                    CheckBank_Balance_Activity_five.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CheckBank_Balance_Activity_five.this.enquiry)));
                }
            }
        });
        this.checkCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBank_Balance_Activity_five.this.checkCustomer.startAnimation(AnimationUtils.loadAnimation(CheckBank_Balance_Activity_five.this.getApplicationContext(), R.anim.press));
                if (CheckBank_Balance_Activity_five.this.customer != null) {
                    CheckBank_Balance_Activity_five.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CheckBank_Balance_Activity_five.this.customer)));
                }
            }
        });
    }

    /**
     * Binds the cached NativeAd to an inflated NativeAdView. It assigns the media, headline, body,
     * call-to-action and icon views, fills them from the ad, and registers the ad last. Each
     * requireNonNull makes a layout without one of these ids, or an ad without media content, stop
     * at once with a NullPointerException.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // getMediaView returns what was just set, so this is false only when the layout has no
        // ad_media view.
        if (nativeAdView.getMediaView() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        TextView textView = (TextView) nativeAdView.getHeadlineView();
        Objects.requireNonNull(textView);
        textView.setText(nativeAd.getHeadline());
        TextView textView2 = (TextView) nativeAdView.getBodyView();
        Objects.requireNonNull(textView2);
        textView2.setText(nativeAd.getBody());
        TextView textView3 = (TextView) nativeAdView.getCallToActionView();
        Objects.requireNonNull(textView3);
        textView3.setText(nativeAd.getCallToAction());
        // An ad with no icon hides the icon view with GONE so it takes no space; otherwise its
        // drawable is shown and the view is made visible again.
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) nativeAdView.getIconView();
            Objects.requireNonNull(imageView);
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is assigned and filled, so the ad is registered with the
        // complete view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
