/*
 * Runs the clock with three tickers, each posted on its own hand's main-thread handler; startClock
 * posts all three and stopClock removes them. The hour and minute touch listeners receive this
 * activity, and with it getAngle and the touch and pivot fields. Reset clears editable, stops the
 * tickers, animates both hands back to 12 and posts the tickers again once the animation time has
 * passed. The native banner slot is filled on each resume from the shared cached ad.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo.clock;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;
import ads.loader.AdLoadCallback;
import app.clock.HandResetAnimationEndListener;
import app.clock.HandResetAnimationListener;
import app.clock.HourTicker;
import app.clock.MinuteTicker;
import app.clock.SecondTicker;
import app.clock.TimeDialSimpleTouchListener;
import app.clock.TimeDialTouchListener;

/**
 * Analogue clock with the time as text. "Edit" stops the clock and lets the hour and minute hands
 * be dragged; "Reset" turns them back to 12 and starts the clock again.
 */
public class Time_Activity extends AppCompatActivity {
    /**
     * Milliseconds the reset animation lasts, and also the delay before the tickers are posted
     * again after Reset.
     */
    public static final long RESET_DURATION = 500;
    public boolean adLoaded = false;
    /**
     * True between Edit and Reset; this class only writes it.
     */
    public boolean editable = false;
    /**
     * Scratch fields for the touch listeners, which receive this activity; this class never
     * assigns them.
     */
    public float touchX, touchY, pivotX, pivotY;
    public ClocksHands hourHand, minuteHand, secondHand;
    public TextView hourText, minuteText;
    public HourTicker hourTicker;
    public MinuteTicker minuteTicker;
    public SecondTicker secondTicker;
    public RelativeLayout nativeBanner;

    // Angle of the touch around the pivot, clockwise from 12 o'clock, from -180 to 180 degrees.
    public static int getAngle(Time_Activity activity, float pivotX, float pivotY, float touchX, float touchY) {
        // atan2 takes the rightward offset first and the upward offset second (pivotY minus
        // touchY, since screen y grows downward). A touch straight right of the pivot gives 90,
        // straight below gives 180 and straight left gives -90.
        return (int) Math.round(Math.toDegrees(Math.atan2(touchX - pivotX, pivotY - touchY)));
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // Counts in the shared AdManager.clickCount after the dispatcher has handled the back
        // press.
        AdManager.clickCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        // Reset on each creation, so the first onResume either starts a load or, with a cached ad,
        // asks for the next one.
        adLoaded = false;
        nativeBanner = findViewById(R.id.native_banner);
        findViewById(R.id.time_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        hourHand = findViewById(R.id.hour_hand);
        minuteHand = findViewById(R.id.minute_hand);
        secondHand = findViewById(R.id.second_hand);
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_minute);
        hourTicker = new HourTicker(hourHand, hourText, ContextCompat.getDrawable(this, R.drawable.clock_hour_hand));
        minuteTicker = new MinuteTicker(minuteHand, minuteText, ContextCompat.getDrawable(this, R.drawable.clock_minute_hand));
        secondTicker = new SecondTicker(secondHand, ContextCompat.getDrawable(this, R.drawable.clock_second_hand));
        // Posts the three tickers with no delay; it must follow their creation just above.
        startClock(0);

        // Only the hour and minute hands can be dragged; the second hand gets no touch listener.
        hourHand.setOnTouchListener(new TimeDialTouchListener(this));
        minuteHand.setOnTouchListener(new TimeDialSimpleTouchListener(this));
        findViewById(R.id.time_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the tickers first means no pending tick runs once editing begins.
                stopClock();
                editable = true;
            }
        });
        findViewById(R.id.time_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editable = false;
                // The tickers are removed before the animations start, so none is pending while
                // the hands turn back.
                stopClock();
                hourHand.startAnimation(resetAnimation(hourHand, new HandResetAnimationListener(hourHand)));
                minuteHand.startAnimation(resetAnimation(minuteHand, new HandResetAnimationEndListener(minuteHand)));
                // Delayed by RESET_DURATION, so the tickers run again only after the 500 ms reset
                // animations have had time to finish.
                startClock(RESET_DURATION);
            }
        });
    }

    // Turns the hand on from where it is to 12 o'clock; the listener then leaves it there.
    public RotateAnimation resetAnimation(ClocksHands hand, Animation.AnimationListener listener) {
        // The view is already turned by getRotation, so turning it a further 360 minus that amount
        // completes the circle at 12. A hand at 90 (3 o'clock) turns 270 more. The pivot is the
        // centre of the hand's view, which ClocksHands spans over the whole dial.
        RotateAnimation animation = new RotateAnimation(0, 360 - hand.getRotation(),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(RESET_DURATION);
        animation.setAnimationListener(listener);
        return animation;
    }

    public void startClock(long delay) {
        hourHand.handler.postDelayed(hourTicker, delay);
        minuteHand.handler.postDelayed(minuteTicker, delay);
        secondHand.handler.postDelayed(secondTicker, delay);
    }

    public void stopClock() {
        // Each hand has its own handler, so each ticker is removed from the handler it was posted
        // on.
        hourHand.handler.removeCallbacks(hourTicker);
        minuteHand.handler.removeCallbacks(minuteTicker);
        secondHand.handler.removeCallbacks(secondTicker);
    }

    @Override
    public void onDestroy() {
        // Removing the tickers before destruction keeps them from running against this activity's
        // views afterwards.
        stopClock();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout slot = nativeBanner;
        // With the banner layout, showNativeAd binds into its ad_view_banner view. The returned
        // flag is kept, so later resumes only redraw the ad.
        adLoaded = AdManager.showNativeAd(this, slot, R.layout.google_native_banner, adLoaded, new AdLoadCallback(this, slot));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Binds an ad delivered by a fresh load, using the same bindNativeAd that showNativeAd's
        // cached path uses.
        AdManager.bindNativeAd(nativeAd, adView);
    }
}
