package app.clock;

import android.view.MotionEvent;
import android.view.View;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.clock.Time_Activity;

/**
 * Turns the minute dial as it is dragged and shows the minute it points at. It has no snap on
 * release, and the touch data stays local.
 */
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
                    float f = Time_Activity.getAngle(activity, objPosX, objPosY, touchedX, touchedY);
                    if (f < 0) {
                        f += 360;
                    }
                    v.setRotation((v.getRotation() + f) % 360);
                    // map the dial rotation onto 0..59 minutes
                    int finalIntValue = (int) (v.getRotation() * 60.0F) / 360;
                    // The cast truncates: 95.5 degrees gives (int) 5730 / 360 = 15, and any
                    // rotation under 360 gives at most 59. Values below 10 get a leading zero.
                    String time_hour = "";
                    if (finalIntValue < 10) {
                        time_hour = "0" + finalIntValue;
                    } else {
                        time_hour = String.valueOf(finalIntValue);
                    }
                    activity.minuteText.setText(time_hour);
                }
                break;
        }

        // Always true, so move events keep arriving after down.
        return true;

    }
}
