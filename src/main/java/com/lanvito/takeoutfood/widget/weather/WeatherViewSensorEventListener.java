/*
 * Feeds the accelerometer into a WeatherView's angle. The constructor looks up the sensor and
 * registers at once, then onResume and onPause (or stop) register and unregister. The started flag
 * keeps the listener registered at most once. Each reading turns the sideways and upright
 * components into an angle clamped to ±45 degrees.
 */
package com.lanvito.takeoutfood.widget.weather;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tilts a WeatherView's fall with the phone: while resumed, the accelerometer's sideways pull sets
 * the view's angle.
 */
public class WeatherViewSensorEventListener implements SensorEventListener {

    private final WeatherView weatherView;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private boolean started;

    public WeatherViewSensorEventListener(Context context, WeatherView weatherView) {
        this.weatherView = weatherView;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor manager or no accelerometer the listener never registers, and every later
        // call does nothing.
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        onResume();
    }

    public void onResume() {
        if (!started && sensorManager != null && sensor != null) {
            // Holds registerListener's result: on false, started stays false so a later onResume
            // tries again.
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void onPause() {
        stop();
    }

    public void stop() {
        if (started && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // atan2 of the sideways pull over the upright one: x = -4.9, y = 9.8 gives atan(0.5),
        // about 26 degrees; the 0.1 floor keeps the divisor positive when y is near zero.
        int degrees = (int) Math.toDegrees(Math.atan2(-x, Math.max(Math.abs(y), 0.1f)));
        weatherView.setAngle(Math.max(-45, Math.min(45, degrees)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
