/*
 * Shows device details on two ViewPager pages, with a DeviceInfoSummaryFragment at index 0 and a
 * DeviceInfoPageFragment at index 1, under two image-and-text tabs. Tapping a tab moves the pager,
 * and changing the page restyles the tabs. Both routes keep one tab green with white text and the
 * other unselected. onResume fills the native_banner container from the shared AdManager native
 * ad, or starts a load, depending on the paused and nativeAdShown flags. Back presses are handed
 * to AdManager.
 */
package com.calrevex.locator.callerid.locationtracker.DeviceInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.loader.AdLoadCallback;


import loader.AdLoaderHelper;

import ads.NativeAdListener;
import app.deviceinfo.DeviceInfoPageFragment;
import device.DeviceInfoSummaryFragment;

import java.util.ArrayList;
import java.util.List;

public class Activity_Device_info_five extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView iv_set1;
    public ImageView iv_set2;
    public ViewPager pager;
    public TextView tv_set1;
    public TextView tv_set2;
    public RelativeLayout nativeBannerLayout;
    /**
     * Set by onPause and cleared by the next onResume, which then leaves the banner untouched.
     */
    public boolean paused = false;
    /**
     * True once the shared native ad has been drawn and reported; each onCreate resets it.
     */
    public boolean nativeAdShown = false;

    /**
     * Pager adapter whose page index is the position in fragments. getCount follows that list's
     * size, so pages have to be added before setAdapter, or notifyDataSetChanged called
     * afterwards.
     */
    public class DeviceInfoPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public DeviceInfoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException; ViewPager asks only
            // for 0 to getCount()-1.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    @Override
    public void onBackPressed() {
        // No super call is made, and backPressCount is raised only after handleBackPress returns.
        AdManager.handleBackPress(this);
        AdManager.backPressCount++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.deviceinfo_activity_five);
        this.nativeAdShown = false;
        // Kept in a field because onResume uses it as the ad container.
        this.nativeBannerLayout = (RelativeLayout) findViewById(R.id.native_banner);
        ((ImageView) findViewById(R.id.device_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity_Device_info_five.this.onBackPressed();
            }
        });
        this.iv_set1 = (ImageView) findViewById(R.id.set11);
        this.iv_set2 = (ImageView) findViewById(R.id.set22);
        this.tv_set1 = (TextView) findViewById(R.id.text1);
        this.tv_set2 = (TextView) findViewById(R.id.text2);
        // These starting styles mark the first tab as selected, which matches the pager's default
        // page 0.
        this.iv_set1.setImageResource(R.drawable.frg_bg_green);
        this.iv_set2.setImageResource(R.drawable.frg_unselect);
        this.tv_set1.setTextColor(getResources().getColor(R.color.white));
        this.tv_set2.setTextColor(getResources().getColor(R.color.tx_color));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.pager = viewPager;
        DeviceInfoPagerAdapter deviceInfoPagerAdapter = new DeviceInfoPagerAdapter(getSupportFragmentManager());
        DeviceInfoSummaryFragment deviceInfoSummaryFragment = new DeviceInfoSummaryFragment();
        // The add order sets the page order. Both fragments are added before setAdapter, so
        // getCount already reports 2 when the pager first asks.
        deviceInfoPagerAdapter.fragments.add(deviceInfoSummaryFragment);
        deviceInfoPagerAdapter.titles.add("Device Info 1");
        DeviceInfoPageFragment deviceInfoPageFragment = new DeviceInfoPageFragment();
        deviceInfoPagerAdapter.fragments.add(deviceInfoPageFragment);
        deviceInfoPagerAdapter.titles.add("Device Info 2");
        viewPager.setAdapter(deviceInfoPagerAdapter);
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two pages only 0 and 1 occur. The selected tab gets frg_bg_green with white
                // text, and the other gets frg_unselect with tx_color.
                if (position == 0) {
                    Activity_Device_info_five.this.iv_set1.setImageResource(R.drawable.frg_bg_green);
                    Activity_Device_info_five.this.iv_set2.setImageResource(R.drawable.frg_unselect);
                    Activity_Device_info_five.this.tv_set1.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.white));
                    Activity_Device_info_five.this.tv_set2.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.tx_color));
                } else if (position == 1) {
                    Activity_Device_info_five.this.iv_set1.setImageResource(R.drawable.frg_unselect);
                    Activity_Device_info_five.this.iv_set2.setImageResource(R.drawable.frg_bg_green);
                    Activity_Device_info_five.this.tv_set1.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.tx_color));
                    Activity_Device_info_five.this.tv_set2.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        this.iv_set1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The styling is also applied directly because ViewPager sends no page-selected
                // callback when it is already on this page.
                Activity_Device_info_five.this.pager.setCurrentItem(0);
                Activity_Device_info_five.this.iv_set1.setImageResource(R.drawable.frg_bg_green);
                Activity_Device_info_five.this.iv_set2.setImageResource(R.drawable.frg_unselect);
                Activity_Device_info_five.this.tv_set1.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.white));
                Activity_Device_info_five.this.tv_set2.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.tx_color));
            }
        });
        this.iv_set2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Device_info_five.this.pager.setCurrentItem(1);
                Activity_Device_info_five.this.iv_set1.setImageResource(R.drawable.frg_unselect);
                Activity_Device_info_five.this.iv_set2.setImageResource(R.drawable.frg_bg_green);
                Activity_Device_info_five.this.tv_set1.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.tx_color));
                Activity_Device_info_five.this.tv_set2.setTextColor(Activity_Device_info_five.this.getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        final RelativeLayout relativeLayout = this.nativeBannerLayout;
        // The first resume after a pause leaves the native banner as it is
        if (this.paused) {
            this.paused = false;
        } else if (this.nativeAdShown) {
            // The ad was already shown and no pause is pending: a new google_native_banner view is
            // filled from the shared ad and replaces the container's contents, and the display is
            // not reported again.
            View inflate = LayoutInflater.from(this).inflate(R.layout.google_native_banner, (ViewGroup) null, false);
            NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.ad_view_banner);
            NativeAd nativeAd = AdManager.nativeAd;
            if (nativeAd != null) {
                populateNativeAd(nativeAd, nativeAdView);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(inflate);
        } else {
            if (AdManager.nativeAd == null) {
                // Nothing cached: AdLoadCallback gets this activity and the banner container, and
                // the method returns before nativeAdShown is set.
                AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, relativeLayout)).withAdListener(new NativeAdListener(this)).build();
                AdLoaderHelper.load(adLoader);
                return;
            }
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.google_native_banner, (ViewGroup) null, false);
            NativeAdView nativeAdView2 = (NativeAdView) inflate2.findViewById(R.id.ad_view_banner);
            NativeAd nativeAd2 = AdManager.nativeAd;
            if (nativeAd2 != null) {
                populateNativeAd(nativeAd2, nativeAdView2);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(inflate2);
            // The display is reported and nativeAdShown set only here, after the view is in place.
            AdManager.onNativeAdShown(this);
            this.nativeAdShown = true;
        }
    }

    /**
     * Binds the shared ad to the banner view through its media, headline, body and call-to-action
     * views only; no icon is bound. setNativeAd comes last, once all of them are assigned. There
     * are no null checks, so a layout lacking ad_headline, ad_body or ad_call_to_action fails with
     * a NullPointerException at setText.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // Null only when the layout has no ad_media view, in which case the media content is
        // skipped.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView textView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.ad_body);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(textView);
        nativeAdView.setBodyView(textView2);
        nativeAdView.setCallToActionView(textView3);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}
