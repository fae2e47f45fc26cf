/*
 * Detects shakes from sensor events. Each reading is scaled to multiples of standard gravity, and
 * a magnitude above 1.7 counts as one shake unless it comes within 400 ms of the last counted
 * shake. Two counted shakes no more than 1.5 s apart call the listener once and restart the count.
 */
package com.evreren.mobile_sdk.extensions;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    private static final float ACCELERATION_THRESHOLD = 1.7F;
    private static final long SHAKE_TIMING_THRESHOLD = 400L;
    private static final long SHAKE_COUNT_RESET_TIME = 1500L;
    private static final int SHAKE_COUNT_TO_NOTIFY = 2;

    public ShakeListener listener;
    public long lastShakeTime;
    public int shakeCount;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }

        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        float acceleration = (float) Math.sqrt(x * x + y * y + z * z);

        if (acceleration > ACCELERATION_THRESHOLD) {
            long now = System.currentTimeMillis();

            // ignore shake event too close to the previous one, avoids double-count one physical shake
            if (lastShakeTime + SHAKE_TIMING_THRESHOLD > now) {
                // An ignored reading leaves lastShakeTime unchanged, so the 400 ms window always
                // runs from the last counted shake.
                return;
            }

            // reset the shake count after 1.5 seconds of no shakes
            if (lastShakeTime + SHAKE_COUNT_RESET_TIME < now) {
                shakeCount = 0;
            }

            lastShakeTime = now;
            shakeCount++;
            // Example: counted shakes at 0 ms and 900 ms notify. At 0 ms and 2000 ms the count
            // resets first, so the second shake only counts as one.
            if (shakeCount >= SHAKE_COUNT_TO_NOTIFY) {
                shakeCount = 0;
                if (listener != null) {
                    listener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }
}
