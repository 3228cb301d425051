package com.calrevex.locator.callerid.locationtracker.LocationInfo.clock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One hand of the clock, drawn over the whole dial so that it turns about the dial's centre. It
 * keeps the time its ticker last read and the handler that ticker reposts itself on.
 */
public class ClocksHands extends ImageView {
    public boolean firstTick = true;
    public int hour;
    public float minute;
    public int second;
    public float hourAngle;
    public float minuteAngle;
    public float secondAngle;
    /**
     * The handler uses the main looper, so tickers posted to it run on the UI thread and can
     * change the views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ClocksHands(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Angle in degrees clockwise from 12 o'clock.
    public static void rotateHand(ClocksHands hands, float angle, Drawable drawable) {
        hands.setImageDrawable(drawable);
        // setRotation turns the view about its pivot, which by default is the view's centre.
        hands.setRotation(angle);
    }
}
