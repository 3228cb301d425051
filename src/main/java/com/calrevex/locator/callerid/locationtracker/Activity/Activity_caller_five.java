/*
 * Lets the user enter or receive a 10-digit mobile number, then after a two-second spinner looks
 * up its leading digits in two bundled asset files and shows the network and location parsed from
 * the matching record. The number comes from the launching intent's "arraynumber" extra, loses any
 * country or trunk prefix, and is placed in the edit field. The search listener reads that field
 * again when its delayed task runs, and the call button hands the field text to the dialer. On
 * resume the activity either shows a shared cached native ad or starts loading one into the banner
 * layout, and a flag set in onPause makes any resume that follows a pause skip that work.
 */
package com.calrevex.locator.callerid.locationtracker.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SeriesRecordParser;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import loader.AdLoaderHelper;
import ads.NativeAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ads.loader.AdLoadCallback;

@SuppressLint({"WrongConstant"})
public class Activity_caller_five extends AppCompatActivity {
    public List<String> numberList = new ArrayList();
    public String phoneNumber;
    public TelephonyManager telephonyManager;
    public int sixCode = 6;
    public int twoCode = 2;
    public int eightCode = 8;
    public int fourCode = 4;
    public int sevenCode = 7;
    public int oneCode = 1;
    public int tenCode = 10;
    public int fiveCode = 5;
    public int elevenCode = 11;
    public int threeCode = 3;
    public int nineCode = 9;
    // Reset in onCreate and set once a cached ad has been placed in the banner; onResume uses it
    // to choose between fetching an ad and redrawing one.
    public boolean adLoaded = false;
    // Set by onPause and cleared by the next onResume, which then does no ad work, so coming back
    // to this screen neither reloads nor redraws the banner.
    public boolean skipNextResume = false;

    // Handles the search button: only a field of exactly 10 characters goes on to the lookup, and
    // any other length gets the enter-number toast. Any exception thrown before the delayed task
    // is posted is caught and printed.
    public class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                if (Activity_caller_five.this.phoneEditText.getText().toString().length() == 10) {
                    ((InputMethodManager) Activity_caller_five.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Activity_caller_five.this.getCurrentFocus().getWindowToken(), 0);
                    final ProgressDialog progressDialog = new ProgressDialog(Activity_caller_five.this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Tracking Number...");
                    // The lookup runs on the main thread 2000 ms later, so the dialog stays up for
                    // two seconds before any result or toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The field is read again here rather than at click time, so text
                            // edited during the delay is what gets looked up; this is why lengths
                            // 11 to 13 are handled below.
                            String number = Activity_caller_five.this.phoneEditText.getText().toString();
                            Activity_caller_five activity = Activity_caller_five.this;
                            TextView networkText = activity.networkView;
                            TextView locationText = activity.locationView;
                            // Strip a leading country or trunk prefix down to the last 10 digits
                            if (number.length() == 11) {
                                number = number.substring(1, 11);
                            }
                            // Each check sees the result of the one before, but every cut leaves
                            // 10 characters, so at most one applies: "919876543210" (12) becomes
                            // "9876543210", and the 13-length check then fails.
                            if (number.length() == 12) {
                                number = number.substring(2, 12);
                            }
                            if (number.length() == 13) {
                                number = number.substring(3, 13);
                            }
                            SeriesRecordParser parser = new SeriesRecordParser(14);
                            // Five or fewer characters leave too few digits for the 5-digit prefix
                            // taken next.
                            if (number == null || number.length() <= 5) {
                                Toast.makeText(Activity_caller_five.this, "Unknown Location", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // For "9876543210" these are "98765" and "9876".
                            String prefix5 = number.substring(0, 5);
                            String prefix4 = number.substring(0, 4);
                            // Both files are read in full on every search; readAsset returns null
                            // if a file cannot be opened or read.
                            String data5 = activity.readAsset(activity, "data5.txt");
                            String data4 = activity.readAsset(activity, "data4.txt");
                            // Look up the 5-digit prefix first, then fall back to the 4-digit prefix
                            int indexOf = data5.indexOf(prefix5);
                            // A 5-digit hit skips 6 characters past its start (prefix plus one
                            // separator) and a 4-digit hit skips 5; both end 100 characters from
                            // the match start, so the record is 94 or 95 characters. A series in
                            // neither file gets an empty record, which the check below reports as
                            // unknown.
                            String record = indexOf == -1 ? data4.indexOf(prefix4) == -1 ? "" : data4.substring(data4.indexOf(prefix4) + 5, data4.indexOf(prefix4) + 100) : data5.substring(data5.indexOf(prefix5) + 6, data5.indexOf(prefix5) + 100);
                            // parse is called again on the same record string each time a field is
                            // needed, here and when the views are filled.
                            String networkName = parser.parse(record).network;
                            String locationName = parser.parse(record).location;
                            // A network or location name shorter than two characters ends the
                            // lookup with a toast and leaves the three result views unchanged.
                            if (networkName.length() < 2 || locationName.length() < 2) {
                                Toast.makeText(Activity_caller_five.this, "Unknown Location", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The number shown is the raw field text, not the stripped 10-digit
                            // form.
                            activity.mobileNumberView.setText(activity.phoneEditText.getText().toString());
                            locationText.setText(parser.parse(record).location);
                            networkText.setText(parser.parse(record).network);
                        }
                    }, 2000L);
                    return;
                }
                // Reached for any field length other than 10, including an empty field.
                Toast.makeText(Activity_caller_five.this, R.string.Toast_on_enter_MobileNumber, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final int ZERO_CODE = 0;
    public EditText phoneEditText;
    public ImageView launchButton;
    public TextView callNowView;
    public TextView mobileNumberView;
    public RelativeLayout nativeBannerLayout;
    public TextView networkView, locationView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The counter is incremented after the dispatcher returns, so anything it does sees the count
        // from before this press.
        AdManager.backPressCount += 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.testing);
        // Starts false for each new instance, so the first onResume decides whether to fetch or
        // reuse an ad.
        adLoaded = false;

        nativeBannerLayout = findViewById(R.id.native_banner);
        this.numberList.clear();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.telephonyManager = telephonyManager;
        // The operator name is lowercased so the substring checks below match regardless of case.
        String lowerCase = this.telephonyManager.getSimOperatorName().toLowerCase();
        if (!lowerCase.contains("airtel") &&
                !lowerCase.contains("idea") &&
                !lowerCase.contains("relia") &&
                !lowerCase.contains("vodaf") &&
                !lowerCase.contains("aircel") &&
                !lowerCase.contains("tata") &&
                !lowerCase.contains("bsnl") &&
                !lowerCase.contains("telenor") &&
                !lowerCase.contains("videocon") &&
                !lowerCase.contains("mtnl"))
            lowerCase.contains("mts");
        this.launchButton = findViewById(R.id.btn_launch);
        this.phoneEditText = findViewById(R.id.et_phone);
        this.mobileNumberView = findViewById(R.id.mobileNumber);
        this.networkView = findViewById(R.id.network);
        this.locationView = findViewById(R.id.location);
        this.callNowView = findViewById(R.id.tvCallNow);
        ((ImageView) findViewById(R.id.nl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_caller_five.this.onBackPressed();
            }
        });
        Intent intent = getIntent();
        // A 13-character value such as "+919876543210" loses its first three characters and an
        // 11-character "09876543210" its first one. A 12-character value is kept as it is, unlike
        // in the search handler. Without the extra, phoneNumber stays null.
        String string = intent.getStringExtra("arraynumber");
        if (string != null) {
            // Drop a leading country or trunk prefix from the passed number
            if (string.trim().length() == 13) {
                this.phoneNumber = string.trim().substring(3);
            } else if (string.trim().length() == 11) {
                this.phoneNumber = string.trim().substring(1);
            } else {
                this.phoneNumber = string.trim();
            }
        }
        ((EditText) findViewById(R.id.et_phone)).setText(this.phoneNumber);
        this.launchButton.setOnClickListener(new SearchClickListener());
        this.callNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_caller_five activity = Activity_caller_five.this;
                // The press animation starts before the empty check, so it plays on every tap.
                activity.callNowView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.press));
                // Only an empty field is rejected; the dial intent uses the number in the field.
                if (Activity_caller_five.this.phoneEditText.getText().toString().equals("")) {
                    Toast.makeText(Activity_caller_five.this, "Please enter Number", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Activity_caller_five.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Activity_caller_five.this.phoneEditText.getText().toString().trim())));
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        skipNextResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause always runs before any later onResume, so only the first resume of this instance
        // reaches the ad branch; every other resume just clears the flag.
        if (!(skipNextResume)) {
            if (!adLoaded) {
                if (AdManager.nativeAd == null) {
                    // No shared ad is cached, so one is requested. AdLoadCallback receives the
                    // banner layout, and adLoaded is not set on this path.
                    AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, nativeBannerLayout))
                            .withAdListener(new NativeAdListener(this)).build();
                    AdLoaderHelper.load(adLoader);
                } else {
                    // The cached ad is reused: the banner layout is inflated without a parent,
                    // filled, and swapped in as the only child of nativeBannerLayout.
                    View inflate = LayoutInflater.from(this).inflate(R.layout.google_native_banner, (ViewGroup) null);
                    NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_banner);
                    NativeAd nativeAd = AdManager.nativeAd;
                    if (nativeAd != null) {
                        populateNativeAd(nativeAd, nativeAdView);
                    }
                    this.nativeBannerLayout.removeAllViews();
                    this.nativeBannerLayout.addView(inflate);
                    // Reported to AdManager only here, not when the banner is redrawn in the
                    // branch below.
                    AdManager.onNativeAdShown(this);
                    adLoaded = true;
                }
            } else {

                // Same redraw as above, but without notifying AdManager or changing adLoaded.
                View inflate = LayoutInflater.from(this).inflate(R.layout.google_native_banner, (ViewGroup) null);
                NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_banner);
                NativeAd nativeAd = AdManager.nativeAd;
                if (nativeAd != null) {
                    populateNativeAd(nativeAd, nativeAdView);
                }
                this.nativeBannerLayout.removeAllViews();
                this.nativeBannerLayout.addView(inflate);

            }
        } else {
            skipNextResume = false;
        }
    }

    // Reads an asset text file, joining its lines with '\n'
    public final String readAsset(Context context, String fileName) {
        // An IOException from opening or reading yields null; one from close still returns the
        // text already read.
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            // Puts '\n' only between lines: lines "a" and "b" give "a\nb", and an empty file gives
            // an empty string.
            boolean firstLine = true;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (firstLine) {
                    firstLine = false;
                } else {
                    sb.append('\n');
                }
                sb.append(readLine);
            }
            String content = sb.toString();
            try {
                bufferedReader.close();
                return content;
            } catch (IOException ignored) {
                return content;
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    // Assigns each asset view to the NativeAdView before setNativeAd, which is called last so the
    // ad is registered against views that are already set.
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // Media content is set only when the layout has an ad_media view.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        TextView callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}
