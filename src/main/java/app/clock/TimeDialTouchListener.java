/*
 * Touch handler for the hour dial. On each event it stores the finger position and the view's
 * pivot on the activity. While the activity is editable, a move turns the touched view by the
 * angle the activity computes from those stored values and sets the hour text from the new
 * rotation. A release sets activity.hourHand to the hour mark that matches the touched view's
 * rotation. Both steps use the same 30-degree bands, so the label shown while dragging names the
 * mark the hand lands on at release.
 */
package app.clock;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;

public class TimeDialTouchListener implements View.OnTouchListener {
    public final Time_Activity activity;

    public TimeDialTouchListener(Time_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // These activity fields hold the latest touch and pivot, and the move branch reads them
        // back from there.
        activity.touchX = e.getX();
        activity.touchY = e.getY();
        activity.pivotX = v.getPivotX();
        activity.pivotY = v.getPivotY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                if (activity.editable) {
                    // snap the hour hand to the nearest hour mark
                    float f = v.getRotation();
                    // Each band runs from 15 degrees below an hour mark to 15 above it, upper end
                    // included, so the rotation goes to the nearest multiple of 30. For example,
                    // 100 becomes 90, 110 becomes 120, and exactly 15 becomes 0. A rotation of
                    // exactly 0 matches no band and leaves the hour hand unchanged.
                    if (f > 0 && f <= 15) {
                        activity.hourHand.setRotation(0);
                    }
                    if (f > 15 && f <= 30) {
                        activity.hourHand.setRotation(30);
                    }
                    if (f > 30 && f <= 45) {
                        activity.hourHand.setRotation(30);
                    }
                    if (f > 45 && f <= 60) {
                        activity.hourHand.setRotation(60);
                    }
                    if (f > 60 && f <= 75) {
                        activity.hourHand.setRotation(60);
                    }
                    if (f > 75 && f <= 90) {
                        activity.hourHand.setRotation(90);
                    }
                    if (f > 90 && f <= 105) {
                        activity.hourHand.setRotation(90);
                    }
                    if (f > 105 && f <= 120) {
                        activity.hourHand.setRotation(120);
                    }
                    if (f > 120 && f <= 135) {
                        activity.hourHand.setRotation(120);
                    }
                    if (f > 135 && f <= 150) {
                        activity.hourHand.setRotation(150);
                    }
                    if (f > 150 && f <= 165) {
                        activity.hourHand.setRotation(150);
                    }
                    if (f > 165 && f <= 180) {
                        activity.hourHand.setRotation(180);
                    }
                    // The bands past 180 follow the same rule: 190 snaps back to 180, and 200 goes
                    // forward to 210.
                    if (f > 180 && f <= 195) {
                        activity.hourHand.setRotation(180);
                    }
                    if (f > 195 && f <= 210) {
                        activity.hourHand.setRotation(210);
                    }
                    if (f > 210 && f <= 225) {
                        activity.hourHand.setRotation(210);
                    }
                    if (f > 225 && f <= 240) {
                        activity.hourHand.setRotation(240);
                    }
                    if (f > 240 && f <= 255) {
                        activity.hourHand.setRotation(240);
                    }
                    if (f > 255 && f <= 270) {
                        activity.hourHand.setRotation(270);
                    }
                    if (f > 270 && f <= 285) {
                        activity.hourHand.setRotation(270);
                    }
                    if (f > 285 && f <= 300) {
                        activity.hourHand.setRotation(300);
                    }
                    if (f > 300 && f <= 315) {
                        activity.hourHand.setRotation(300);
                    }
                    if (f > 315 && f <= 330) {
                        activity.hourHand.setRotation(330);
                    }
                    if (f > 330 && f <= 345) {
                        activity.hourHand.setRotation(330);
                    }
                    // The last band covers 345 to 360 and sets 360 rather than 0, and both point
                    // at 12.
                    if (f > 345 && f <= 360) {
                        activity.hourHand.setRotation(360);
                    }

                }
                break;
            // Down does nothing here, but the true returned below still claims the gesture so that
            // move and up events follow.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.editable) {
                    // The angle is held as whole degrees here, unlike the float used in the minute
                    // dial's listener.
                    int angle = Time_Activity.getAngle(activity, activity.pivotX, activity.pivotY, activity.touchX, activity.touchY);
                    // A negative angle has 360 added before it is summed with the current
                    // rotation.
                    if (angle < 0) {
                        angle += 360;
                    }
                    // The move adds to the existing rotation rather than replacing it, so the dial
                    // turns by the angle on each event. The mod wraps it around, so 350 + 20 gives
                    // 10.
                    v.setRotation((v.getRotation() + angle) % 360);
                    float f = v.getRotation();
                    // Hour labels use the same bands as the release snap: 15 to 45 shows 01, 45 to
                    // 75 shows 02, and so on. So a rotation of 200 shows 07 and later snaps to
                    // 210.
                    if (f > 0 && f <= 15) {
                        activity.hourText.setText("12");
                    }
                    if (f > 15 && f <= 30) {
                        activity.hourText.setText("01");
                    }
                    if (f > 30 && f <= 45) {
                        activity.hourText.setText("01");
                    }
                    if (f > 45 && f <= 60) {
                        activity.hourText.setText("02");
                    }
                    if (f > 60 && f <= 75) {
                        activity.hourText.setText("02");
                    }
                    if (f > 75 && f <= 90) {
                        activity.hourText.setText("03");
                    }
                    if (f > 90 && f <= 105) {
                        activity.hourText.setText("03");
                    }
                    if (f > 105 && f <= 120) {
                        activity.hourText.setText("04");
                    }
                    if (f > 120 && f <= 135) {
                        activity.hourText.setText("04");
                    }
                    if (f > 135 && f <= 150) {
                        activity.hourText.setText("05");
                    }
                    if (f > 150 && f <= 165) {
                        activity.hourText.setText("05");
                    }
                    if (f > 165 && f <= 180) {
                        activity.hourText.setText("06");
                    }
                    // From 180 on, each hour N covers 30N - 15 to 30N + 15, so 190 still shows 06.
                    if (f > 180 && f <= 195) {
                        activity.hourText.setText("06");
                    }
                    if (f > 195 && f <= 210) {
                        activity.hourText.setText("07");
                    }
                    if (f > 210 && f <= 225) {
                        activity.hourText.setText("07");
                    }
                    if (f > 225 && f <= 240) {
                        activity.hourText.setText("08");
                    }
                    if (f > 240 && f <= 255) {
                        activity.hourText.setText("08");
                    }
                    if (f > 255 && f <= 270) {
                        activity.hourText.setText("09");
                    }
                    if (f > 270 && f <= 285) {
                        activity.hourText.setText("09");
                    }
                    if (f > 285 && f <= 300) {
                        activity.hourText.setText("10");
                    }
                    if (f > 300 && f <= 315) {
                        activity.hourText.setText("10");
                    }
                    if (f > 315 && f <= 330) {
                        activity.hourText.setText("11");
                    }
                    if (f > 330 && f <= 345) {
                        activity.hourText.setText("11");
                    }
                    // The band from 345 to 360 wraps back to 12, matching the first band, so both
                    // ends of the dial show the same hour.
                    if (f > 345 && f <= 360) {
                        activity.hourText.setText("12");
                    }
                }
                break;
        }
        // Every event is consumed, whether or not the activity is editable.
        return true;
    }
}
