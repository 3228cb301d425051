/*
 * Scroller that scales the duration of each five-argument startScroll by speedFactor. With 2.0,
 * 250 ms becomes 500 ms, and the int cast drops any fraction.
 */
package app.promo;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {

    /**
     * Values below 1 shorten scrolls, and values above 1 lengthen them.
     */
    public double speedFactor = 1.0;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * speedFactor));
    }
}
