package callbacks;

import android.widget.Toast;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivityHolder;

/**
 * Tells the user that the device lacks the sensors the compass needs.
 */
public class CompassErrorTask implements Runnable {
    public final CompassActivityHolder holder;

    public CompassErrorTask(CompassActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // This is a Runnable so it can be posted to the main thread, where a Toast is made and
        // shown.
        Toast.makeText(holder.activity, "This device has no compass sensors", Toast.LENGTH_LONG).show();
    }
}
