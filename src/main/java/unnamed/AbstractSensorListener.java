/*
 * Turns the two SensorEventListener callbacks into abstract hooks. Both listener methods are
 * final, so subclasses implement only handleAccuracyChanged and handleSensorEvent, and the
 * accuracy value is dropped before forwarding.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class AbstractSensorListener implements SensorEventListener {

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        handleAccuracyChanged(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

    public abstract void handleAccuracyChanged(Sensor sensor);

    public abstract void handleSensorEvent(SensorEvent event);
}
