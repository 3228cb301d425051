/*
 * Wraps a CompassActivity_five so CompassSensorListener can cast its callback to this holder and
 * post error, pitch and azimuth tasks to that activity's UI thread.
 */
package com.calrevex.locator.callerid.locationtracker.LocationInfo;

public class CompassActivityHolder implements CompassSensorListener.CompassActivityCallback {
    public final CompassActivity_five activity;

    public CompassActivityHolder(CompassActivity_five activity) {
        this.activity = activity;
    }
}
