/*
 * Repeating task that reads the clock, shows the hour as two digits on a 12-hour dial, turns the
 * hour hand to match and reposts itself on the hands' handler. The hour, minute, angle and
 * firstTick fields live on the shared hands object.
 */
package app.clock;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.ClocksHands;

import java.util.Calendar;

public class HourTicker implements Runnable {
    public final ClocksHands hands;
    public final TextView textView;
    public final Drawable drawable;

    public HourTicker(ClocksHands hands, TextView textView, Drawable drawable) {
        this.hands = hands;
        this.textView = textView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        long delay = 1000;
        // Whichever ticker on these hands runs first while firstTick is set clears the flag and
        // reposts at once. Every later run waits a second.
        if (hands.firstTick) {
            hands.firstTick = false;
            delay = 0;
        }

        Calendar startCal = Calendar.getInstance();
        float hourDegree;

        this.hands.hour = startCal.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY 13 to 23 becomes 1 to 11, 12 stays 12 and 0 becomes 12, as on the dial.
        if (this.hands.hour > 12) {
            this.hands.hour -= 12;
        }
        if (this.hands.hour == 0) {
            this.hands.hour = 12;
        }

        if (hands.hour <= 9) {
            this.textView.setText("0" + this.hands.hour);
        } else {
            this.textView.setText(String.valueOf(this.hands.hour));
        }

        this.hands.minute = startCal.get(Calendar.MINUTE);
        float hourOfHalfDay = startCal.get(Calendar.HOUR);
        // HOUR is 0 to 11, so this gives 30 degrees per hour. HOUR 3 gives 15/12*360 = 450, and
        // mod 360 that is 90. HOUR 0 gives 360, which mod 360 is 0.
        hourDegree = (hourOfHalfDay + 12) / 12 * 360;
        hourDegree %= 360;
        // the hour hand also advances by the fraction of the current hour
        hands.hourAngle = hands.minute / 60.0F * 360.0F / 12.0F + hourDegree;
        ClocksHands.rotateHand(this.hands, hands.hourAngle, drawable);
        this.hands.handler.postDelayed(this, delay);
    }
}
