package callbacks;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivityHolder;

/**
 * Posted with the magnetometer values every 50 events; the compass screen has no pitch view, so
 * there is nothing to show.
 */
public class PitchUpdateTask implements Runnable {
    public final CompassActivityHolder holder;
    /**
     * The array is kept as given, not copied, so later writes by the sender show up here.
     */
    public final float[] values;

    public PitchUpdateTask(CompassActivityHolder holder, float[] values) {
        this.holder = holder;
        this.values = values;
    }

    @Override
    public void run() {
    }
}
