/*
 * Repeating task that reads the current minute, shows it as two digits, turns the minute hand to
 * minute/60 of a full turn and reposts itself on the hands' handler.
 */
package app.clock;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.ClocksHands;

import java.util.Calendar;

public class MinuteTicker implements Runnable {
    public final ClocksHands hands;
    public final TextView textView;
    public final Drawable drawable;
    
    public MinuteTicker(ClocksHands hands, TextView t, Drawable drawable) {
        this.hands = hands;
        this.textView = t;
        this.drawable = drawable;
    }
    
    @Override
    public void run() {
        long delay = 1000;
        // The shared firstTick flag makes the first run repost with no delay. After that the task
        // runs every second.
        if (this.hands.firstTick) {
            this.hands.firstTick = false;
            delay = 0;
        }
        
        Calendar startCal = Calendar.getInstance();
        this.hands.minute = startCal.get(Calendar.MINUTE);
        
        String strM = String.valueOf((int) hands.minute);
        if (hands.minute <= 9) {
            this.textView.setText("0" + strM);
        } else {
            this.textView.setText(strM);
        }
        
        // For example, minute 15 gives 90 degrees.
        this.hands.minuteAngle = this.hands.minute / 60.0F * 360.0F;
        ClocksHands.rotateHand(this.hands, this.hands.minuteAngle, drawable);
        this.hands.handler.postDelayed(this, delay);
    }
}
