/*
 * Shows two system-information pages in a ViewPager under a pair of custom tab headers, and places
 * a native ad in a banner container. Each header is an icon and a label. Swiping fires
 * onPageSelected, and tapping an icon sets the page and restyles directly, so both paths keep the
 * headers in step. On resume the activity either builds an AdLoader when AdManager holds no shared
 * ad, or inflates the banner layout and fills it from that shared ad. Because onPause raises
 * isActivityPaused and the next onResume only clears it, the ad block runs on the first resume
 * after creation.
 */
package com.calrevex.locator.callerid.locationtracker.MobileTool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import systemusage.SystemInfoFragmentOne;
import systemusage.SystemInfoFragmentTwo;
import ads.NativeAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

import loader.AdLoaderHelper;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public class Activity_System_usage_five extends AppCompatActivity {
   /**
    * The selected tab shows the frg_bg_green icon with white text, and the other shows
    * frg_unselect with tx_color text.
    */
   public ImageView tab1Icon, tab2Icon;
   public TextView tab1Text, tab2Text;
   public ViewPager viewPager;
   public static final int INITIAL_TAB = 0;

   // ✅ Native Ad Variables
   
   public RelativeLayout bannerContainer;

   /**
    * Becomes true once the shared AdManager ad has been placed here, which switches later resumes
    * to the redraw-only branch.
    */
   public boolean isNativeAdLoaded = false;
   public boolean isActivityPaused = false;

   @Override
   public void onBackPressed() {
      // The dispatcher handles the actual back navigation, and then the shared static counter in
      // AdManager is bumped for every back press from this screen.
      getOnBackPressedDispatcher().onBackPressed();
      AdManager.backPressCount++;

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.systemusage_activity_five);

      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

      isNativeAdLoaded=false;
      bannerContainer = findViewById(R.id.native_banner);

      findViewById(R.id.system_back).setOnClickListener(view -> onBackPressed());

      tab1Icon = findViewById(R.id.set11);
      tab2Icon = findViewById(R.id.set22);
      tab1Text = findViewById(R.id.text1);
      tab2Text = findViewById(R.id.text2);

      // This initial styling matches page 0, where the ViewPager starts.
      tab1Icon.setImageResource(R.drawable.frg_bg_green);
      tab2Icon.setImageResource(R.drawable.frg_unselect);
      tab1Text.setTextColor(getResources().getColor(R.color.white));
      tab2Text.setTextColor(getResources().getColor(R.color.tx_color));

      viewPager = findViewById(R.id.viewpager);
      // Fragments and titles are added in the same order, so a list index is also the page
      // position, and getCount follows the fragment list (two here).
      TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
      adapter.fragments.add(new SystemInfoFragmentOne());
      adapter.titles.add("System Info 1");
      adapter.fragments.add(new SystemInfoFragmentTwo());
      adapter.titles.add("System Info 2");
      viewPager.setAdapter(adapter);

      // Only positions 0 and 1 restyle the headers, and any other position leaves them unchanged.
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
         @Override
         public void onPageSelected(int position) {
            if (position == 0) {
               tab1Icon.setImageResource(R.drawable.frg_bg_green);
               tab2Icon.setImageResource(R.drawable.frg_unselect);
               tab1Text.setTextColor(getResources().getColor(R.color.white));
               tab2Text.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (position == 1) {
               tab1Icon.setImageResource(R.drawable.frg_unselect);
               tab2Icon.setImageResource(R.drawable.frg_bg_green);
               tab1Text.setTextColor(getResources().getColor(R.color.tx_color));
               tab2Text.setTextColor(getResources().getColor(R.color.white));
            }
         }
         @Override public void onPageScrollStateChanged(int state) {}
      });

      // Styling is also applied here, not only in onPageSelected, so the headers stay correct when
      // the tapped page is already current and no page-change callback fires.
      tab1Icon.setOnClickListener(view -> {
         viewPager.setCurrentItem(0);
         tab1Icon.setImageResource(R.drawable.frg_bg_green);
         tab2Icon.setImageResource(R.drawable.frg_unselect);
         tab1Text.setTextColor(getResources().getColor(R.color.white));
         tab2Text.setTextColor(getResources().getColor(R.color.tx_color));
      });

      tab2Icon.setOnClickListener(view -> {
         viewPager.setCurrentItem(1);
         tab1Icon.setImageResource(R.drawable.frg_unselect);
         tab2Icon.setImageResource(R.drawable.frg_bg_green);
         tab1Text.setTextColor(getResources().getColor(R.color.tx_color));
         tab2Text.setTextColor(getResources().getColor(R.color.white));
      });

   }

   @Override
   public void onPause() {
      super.onPause();
      // Marks that the screen left the foreground, so the next onResume skips the ad work.
      isActivityPaused = true;
   }

   @Override
   public void onResume() {
      super.onResume();

      if (!isActivityPaused) {

         if (!isNativeAdLoaded){
            // With no shared ad, loading is handed to AdLoaderHelper with a callback that receives
            // bannerContainer, and this path does not set isNativeAdLoaded.
            if (AdManager.nativeAd == null) {
               AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId)
                       .forNativeAd(new AdLoadCallback(this,bannerContainer))
                       .withAdListener(new NativeAdListener(this))
                       .build();
               AdLoaderHelper.load(adLoader);

            } else {
               // The view is inflated without a parent and attached to bannerContainer below.
               View adView = LayoutInflater.from(this)
                       .inflate(R.layout.google_native_banner, null);
               NativeAdView adContainer1 = adView.findViewById(R.id.ad_view_banner);
               if (AdManager.nativeAd != null) {
                  populateNativeAdView(AdManager.nativeAd, adContainer1);
               }
               // Clearing first keeps only one ad view in the container.
               bannerContainer.removeAllViews();
               bannerContainer.addView(adView);
               // Only this first placement of a shared ad reports to AdManager, and the redraw
               // branch below does not.
               AdManager .onNativeAdShown(this);
               isNativeAdLoaded =true;
            }

         }
         else {
            // This path redraws the shared ad into a fresh view without reporting it as shown
            // again.
            View adView = LayoutInflater.from(this)
                    .inflate(R.layout.google_native_banner, null);
            NativeAdView adContainer1 = adView.findViewById(R.id.ad_view_banner);
            if (AdManager.nativeAd != null) {
               populateNativeAdView(AdManager .nativeAd, adContainer1);
            }
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
         }

      } else {
         isActivityPaused = false;
      }
   }


   /**
    * Registers the media, headline, body and call-to-action views on the NativeAdView and fills
    * them from the ad, and setNativeAd is called only after all asset views are registered. If the
    * layout has no ad_media view, getMediaView returns null and the media content is skipped.
    */
   public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
      MediaView mediaView = adView.findViewById(R.id.ad_media);

      adView.setMediaView(mediaView);
      if (adView.getMediaView() != null) {
         mediaView.setMediaContent(nativeAd.getMediaContent());
      }

      TextView headlineView = adView.findViewById(R.id.ad_headline);
      TextView bodyView = adView.findViewById(R.id.ad_body);
      TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);

      adView.setHeadlineView(headlineView);
      adView.setBodyView(bodyView);
      adView.setCallToActionView(callToActionView);

      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
      ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

      adView.setNativeAd(nativeAd);
   }


   /**
    * The pages come from the fragments list, and FragmentPagerAdapter asks getItem only when it
    * has no stored fragment for that position.
    */
   public class TabPagerAdapter extends FragmentPagerAdapter {
      public final List<Fragment> fragments = new ArrayList<>();
      public final List<String> titles = new ArrayList<>();

      public TabPagerAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override public int getCount() { return fragments.size(); }
      @Override public Fragment getItem(int position) { return fragments.get(position); }
   }
}
