/*
 * Repeating task that turns the second hand to the current second and reposts itself on the hands'
 * handler, at once on the first tick and then every second.
 */
package app.clock;

import android.graphics.drawable.Drawable;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.ClocksHands;

import java.util.Calendar;

public class SecondTicker implements Runnable {
    public final ClocksHands hands;
    public final Drawable drawable;
    
    public SecondTicker(ClocksHands hands, Drawable drawable) {
        this.hands = hands;
        this.drawable = drawable;
    }
    
    @Override
    public void run() {
        long delay = 1000;
        if (hands.firstTick) {
            hands.firstTick = false;
            delay = 0;
        }
        
        Calendar startCal = Calendar.getInstance();
        hands.second = startCal.get(Calendar.SECOND);
        
        // The hand moves 6 degrees per second, so second 45 gives 270.
        hands.secondAngle = hands.second / 60.0F * 360.0F;
        ClocksHands.rotateHand(hands, hands.secondAngle, drawable);
        hands.handler.postDelayed(this, delay);
    }
}
