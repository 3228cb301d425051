/*
 * Touch handler that, while the activity is editable, turns the touched dial on each move by the
 * angle the activity computes from the pivot and the finger position. It then writes the resulting
 * minute, as two digits, to the activity's minute text.
 */
package app.clock;

import android.view.MotionEvent;
import android.view.View;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;

public class TimeDialSimpleTouchListener implements View.OnTouchListener {

    public final Time_Activity activity;

    public TimeDialSimpleTouchListener(Time_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        float touchedX = e.getX();
        float touchedY = e.getY();
        float objPosX = v.getPivotX();
        float objPosY = v.getPivotY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.editable) {
                    float angle = Time_Activity.getAngle(activity, objPosX, objPosY, touchedX, touchedY);
                    // A negative angle has 360 added before it is summed with the current
                    // rotation.
                    if (angle < 0) {
                        angle += 360;
                    }
                    v.setRotation((v.getRotation() + angle) % 360);
                    // map the dial rotation onto 0..59 minutes
                    int finalIntValue = (int) (v.getRotation() * 60.0F) / 360;
                    String minuteLabel = "";
                    // For example, rotation 93.5 gives 5610/360 = 15 by integer division, and any
                    // rotation below 360 gives 0 to 59.
                    if (finalIntValue < 10) {
                        minuteLabel = "0" + finalIntValue;
                    } else {
                        minuteLabel = String.valueOf(finalIntValue);
                    }
                    activity.minuteText.setText(minuteLabel);
                }
                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the later events of the
        // gesture coming to this listener.
        return true;

    }
}
