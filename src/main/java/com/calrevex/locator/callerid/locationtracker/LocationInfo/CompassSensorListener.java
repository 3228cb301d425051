package com.calrevex.locator.callerid.locationtracker.LocationInfo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import callbacks.AzimuthUpdateTask;
import callbacks.CompassErrorTask;
import callbacks.PitchUpdateTask;

/**
 * Class which listens to the sensor changes, performs trig. calculations and
 * updates UI using a callback.
 *
 */
public class CompassSensorListener implements SensorEventListener 
{
	/**
	 * Callback type through which sensor updates reach the activity
	 */
	public interface CompassActivityCallback
	{
	}
	
	public CompassActivityCallback activityHolder;
	
	public SensorManager sensorManager;
	
	public float[] inclinationMatrix = new float[9];
	public float[] rotationMatrix = new float[9];
	
	public Sensor accelerometer;
	public Sensor magnetometer;
	
	public int updateCounter = 0;
	
	// Temporary values to use across sensor events
	public float[] geomagneticValues = new float[3];
	public float[] gravityValues = new float[3];

	/**
	 * Either sensor may be null on devices that lack it; registerListeners reports that case.
	 */
	public CompassSensorListener (Context context)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	}
	
	/**
	 * Start listening for sensor events
	 */
	public void registerListeners()
	{
		// The cast assumes activityHolder is a non-null CompassActivityHolder. When a sensor is
		// missing, an error task is posted, but registration is still attempted.
		if (magnetometer == null || accelerometer == null) {
			CompassActivityHolder holder = (CompassActivityHolder) activityHolder;
			holder.activity.runOnUiThread(new CompassErrorTask(holder));
		}
		
		// FASTEST delivers events as quickly as the hardware allows, so heavy smoothing and
		// throttling are applied below.
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
		sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
	}
	
	/**
	 * Called when a sensor triggers an event
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Locked because the shared filter arrays are updated in place across events.
		synchronized(this) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// With alpha at 0.97, each reading adds 3% to the running value. Starting from
				// zero, a steady reading reaches about 63% of its level after roughly 33 events.
				final float alpha = 0.97f;

				// Isolate the force of gravity with the low-pass filter.
				gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * event.values[0];
				gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * event.values[1];
				gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * event.values[2];
			}
			if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				final float alpha = 0.97f;
				
				geomagneticValues[0] = alpha * geomagneticValues[0] + (1 - alpha) * event.values[0];
				geomagneticValues[1] = alpha * geomagneticValues[1] + (1 - alpha) * event.values[1];
				geomagneticValues[2] = alpha * geomagneticValues[2] + (1 - alpha) * event.values[2];
				
				updateCounter++;
				
				// Only update the UI every 50 magnetometer events
				if (activityHolder != null && updateCounter % 50 == 0) {
					// Notify Android on UI thread to update Pitch
					CompassActivityHolder holder = (CompassActivityHolder) activityHolder;
					holder.activity.runOnUiThread(new PitchUpdateTask(holder, event.values));
					updateCounter = 0;
				}
			}
			
			// Returns false while the filtered vectors are near zero or in free fall, and no
			// azimuth is posted in that case.
			if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravityValues, geomagneticValues)) {
				float[] orientation = new float[3];
				
				SensorManager.getOrientation(rotationMatrix, orientation);
				
				float azimuth = (float) Math.toDegrees(orientation[0]);
				
				// Maps the range -180..180 onto 0..360; for example, -90 becomes 270.
				azimuth = (azimuth + 360) % 360;
				
				if (activityHolder != null) {
					// Notify Android on UI thread to update Azimuth
					CompassActivityHolder holder = (CompassActivityHolder) activityHolder;
					holder.activity.runOnUiThread(new AzimuthUpdateTask(holder, azimuth));
				}
			}
		}
	}

	/**
	 * Called when sensor changes accuracy
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		// Unused
	}
}
