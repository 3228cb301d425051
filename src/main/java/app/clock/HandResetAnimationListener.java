/*
 * Handles the end of a reset animation the same way as the other reset listener: the hands view is
 * fixed at rotation 360 and its animation is removed.
 */
package app.clock;

import android.view.animation.Animation;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.ClocksHands;

public class HandResetAnimationListener implements Animation.AnimationListener {

    public final ClocksHands hands;

    public HandResetAnimationListener(ClocksHands hands) {
        this.hands = hands;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.hands.setRotation(360);
        // This runs after setRotation, so once the animation is cleared only the set rotation
        // remains.
        this.hands.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
