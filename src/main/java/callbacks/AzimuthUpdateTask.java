/*
 * Turns the compass image by the negated azimuth and labels it with whole degrees and one of eight
 * points.
 */
package callbacks;

import com.calrevex.locator.callerid.locationtracker.LocationInfo.CompassActivityHolder;

/**
 * Turns the compass card so north stays up and writes the heading, e.g. "123° SE".
 */
public class AzimuthUpdateTask implements Runnable {
    public static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    public final CompassActivityHolder holder;
    public final float azimuth;

    public AzimuthUpdateTask(CompassActivityHolder holder, float azimuth) {
        this.holder = holder;
        this.azimuth = azimuth;
    }

    @Override
    public void run() {
        holder.activity.compassImage.setRotation(-azimuth);
        int degrees = Math.round(azimuth) % 360;
        // Each point covers 45 degrees: 22 gives round(0.49)=0, N; 23 gives round(0.51)=1, NE; 350
        // gives round(7.78)=8, which % 8 wraps to N.
        holder.activity.northLabel.setText(degrees + "° " + DIRECTIONS[Math.round(degrees / 45f) % 8]);
    }
}
